/*
 * Gives the MoveCodec base the way to build a solitaire move from its source pile, card count and
 * target pile.
 */
package com.rensalix.solitaire;

import com.rensalix.serializable.solitaire.SolitairePieceMove;

/** The move codec of solitaire moves. */
public final class SolitaireMoveCodec extends MoveCodec<SolitairePieceMove> {
    @Override
    protected SolitairePieceMove createMove(int fromPileIndex, int numCardsMoved, int toPileIndex) {
        return SolitairePieceMove.move(fromPileIndex, numCardsMoved, toPileIndex);
    }
}
