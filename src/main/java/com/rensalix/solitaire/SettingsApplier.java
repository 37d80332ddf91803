/*
 * Runnable that passes the integer in the holder to the board actors' applySetting, reading it
 * when run, not when built.
 */
package com.rensalix.solitaire;

import com.rensalix.util.value.Holder;
import com.rensalix.scene.BoardActors;

final class SettingsApplier implements Runnable {

  @Override
  public final void run() {
    this.actors.applySetting(this.source.value);
  }

  SettingsApplier(final BoardActors actors, final Holder<Integer> source) {
    this.actors = actors;
    this.source = source;
  }

  private final BoardActors actors;
  private final Holder<Integer> source;
}
