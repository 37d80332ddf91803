package com.rensalix.solitaire;

import com.rensalix.game.GameSession;
import com.rensalix.scene.BoardActors;

/**
 * Runnable that shows the session's board as it is when run, not when constructed.
 */
final class ApplyResultTask implements Runnable {

  @Override
  public final void run() {
    this.settings.showBoard(this.source.getBoard());
  }

  ApplyResultTask(final BoardActors settings, final GameSession source) {
    this.settings = settings;
    this.source = source;
  }

  private final BoardActors settings;
  private final GameSession source;
}
