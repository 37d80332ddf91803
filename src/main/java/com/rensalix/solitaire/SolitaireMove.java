/*
 * Move fields that MoveCodec writes as three bytes, plus a flag marking the initial deck.
 */
package com.rensalix.solitaire;

import com.rensalix.serializable.move.PieceMove;

public interface SolitaireMove extends PieceMove {

  int getFromPileIndex();

  int getNumCardsMoved();

  int getToPileIndex();

  boolean isInitialDeck();
}
