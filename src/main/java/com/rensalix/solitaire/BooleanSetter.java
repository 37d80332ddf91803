package com.rensalix.solitaire;

import com.rensalix.ui.control.Toggle;

/**
 * Runnable that sets the given toggle's enabled state to the value fixed at construction, each
 * time it runs.
 */
final class BooleanSetter implements Runnable {

  @Override
  public final void run() {
    target.setEnabled(value);
  }

  BooleanSetter(final Toggle target, final boolean value) {
    this.target = target;
    this.value = value;
  }

  private final Toggle target;
  private final boolean value;
}
