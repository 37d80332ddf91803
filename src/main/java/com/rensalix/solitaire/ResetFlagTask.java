package com.rensalix.solitaire;

import com.rensalix.ui.control.Toggle;

/**
 * Runnable that disables the given toggle each time it runs, whatever its current state.
 */
final class ResetFlagTask implements Runnable {

  @Override
  public final void run() {
    target.setEnabled(false);
  }

  ResetFlagTask(final Toggle target) {
    this.target = target;
  }

  private final Toggle target;
}
