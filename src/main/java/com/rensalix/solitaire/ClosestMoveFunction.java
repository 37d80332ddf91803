/*
 * Picks, from a list of solitaire moves, the one whose target cell position lies nearest the
 * stored touch point. MoveToCellFunction maps each move to a screen point.
 */
package com.rensalix.solitaire;

import com.google.common.base.Function;
import com.rensalix.geometry.Point;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.solitaire.SolitairePieceMove;

import java.util.List;

final class ClosestMoveFunction implements Function {
  @Override
  public final Object apply(final Object input) {
    final Point relativeTouchPoint = this.touch;
    final List<SolitairePieceMove> list = (List<SolitairePieceMove>) input;

    final Function<SolitairePieceMove, Point> toCellPositionFunction = new MoveToCellFunction(
        this.input);

    PieceMove nearestMove = null;
    float distanceForNearestMove = Float.MAX_VALUE;

    for (final SolitairePieceMove move : list) {
      final Point cellPosition = toCellPositionFunction.apply(move);
      // The squared Euclidean distance is used; skipping the square root does not change which
      // move is nearest.
      final float distance = (cellPosition.x - relativeTouchPoint.x)
          * (cellPosition.x - relativeTouchPoint.x);
      final float newDistance = distance
          + ((cellPosition.y - relativeTouchPoint.y)
          * (cellPosition.y - relativeTouchPoint.y));
      // Strict less-than keeps the earliest move when two moves are equally near.
      if (newDistance < distanceForNearestMove) {
        distanceForNearestMove = newDistance;
        nearestMove = move;
      }
    }

    // An empty list leaves nearestMove null, which pickBestMove reads as no move in this group.
    return new MoveScoring.ScoredMove<>(nearestMove, distanceForNearestMove).move;
  }


  ClosestMoveFunction(final SolitaireInputHandler input,
      final Point relativeTouchPoint) {
    this.input = input;
    this.touch = relativeTouchPoint;
  }

  private final SolitaireInputHandler input;
  private final Point touch;
}
