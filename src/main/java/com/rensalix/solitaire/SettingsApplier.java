package com.rensalix.solitaire;

import com.rensalix.util.value.Holder;
import com.rensalix.scene.BoardActors;

/**
 * Runnable that applies source.value to the board actors; the value is read when run, not when
 * constructed.
 */
final class SettingsApplier implements Runnable {

  @Override
  public final void run() {
    this.settings.applySetting(this.source.value);
  }

  SettingsApplier(final BoardActors settings, final Holder<Integer> source) {
    this.settings = settings;
    this.source = source;
  }

  private final BoardActors settings;
  private final Holder<Integer> source;
}
