/*
 * Encodes each solitaire move as three bytes at the given index, in the order from pile, card
 * count, to pile. Decoding goes back through createMove, which subclasses supply.
 */
package com.rensalix.solitaire;

import com.rensalix.codec.PieceMoveCodec;
import com.rensalix.serializable.move.PieceMove;

public abstract class MoveCodec<MOVE extends SolitaireMove> extends PieceMoveCodec {

  @Override
  protected final PieceMove readMove(final byte[] moveData, final int index) {
    // Each field must fit in a signed byte, -128 to 127, to come back unchanged after writeMove.
    return createMove(moveData[index], moveData[index + 1], moveData[index + 2]);
  }

  protected abstract MOVE createMove(int fromPileIndex, int numCardsMoved, int toPileIndex);

  @Override
  protected final void writeMove(final byte[] moveData, final int index, final PieceMove move) {
    final SolitaireMove solitaireMove = (SolitaireMove) move;
    // The byte cast keeps only the low eight bits, and the field order here must match readMove.
    moveData[index] = (byte) solitaireMove.getFromPileIndex();
    moveData[index + 1] = (byte) solitaireMove.getNumCardsMoved();
    moveData[index + 2] = (byte) solitaireMove.getToPileIndex();
  }

  @Override
  protected final boolean isInitialMove(final PieceMove move) {
    return ((SolitaireMove) move).isInitialDeck();
  }
}
