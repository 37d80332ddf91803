/*
 * Runnable that, when run, reads the session's current board and passes it to the board actors to
 * show; it keeps no other state.
 */
package com.rensalix.solitaire;

import com.rensalix.game.GameSession;
import com.rensalix.scene.BoardActors;

final class ApplyResultTask implements Runnable {

  @Override
  public final void run() {
    this.actors.showBoard(this.source.getBoard());
  }

  ApplyResultTask(final BoardActors actors, final GameSession source) {
    this.actors = actors;
    this.source = source;
  }

  private final BoardActors actors;
  private final GameSession source;
}
