/*
 * Pairs a move with a float score; ClosestMoveFunction stores a chosen move and its squared touch
 * distance in one.
 */
package com.rensalix.solitaire;

import com.rensalix.serializable.move.PieceMove;

public final class MoveScoring {
  public static final class ScoredMove<MOVE extends PieceMove> {
    final MOVE move;

    final float score;

    public ScoredMove(final MOVE move, final float score) {
      this.move = move;
      this.score = score;
    }
  }

}
