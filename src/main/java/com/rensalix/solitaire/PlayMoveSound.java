package com.rensalix.solitaire;

import com.rensalix.event.EventBus;
import com.rensalix.event.PlaySoundEvent;

/**
 * Runnable that posts a play-sound event for the card move sound on the given bus each time it
 * runs.
 */
final class PlayMoveSound implements Runnable {

  @Override
  public final void run() {
    events.post(new PlaySoundEvent("cardMove.mp3"));
  }

  PlayMoveSound(final EventBus events) {
    this.events = events;
  }

  private final EventBus events;
}
