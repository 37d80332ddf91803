/*
 * GameStore fixed to cards, solitaire piece moves and SolitaireGameData, with nothing added of its
 * own.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.store.GameStore;

public final class SolitaireStore
    extends GameStore<Card, SolitairePieceMove, SolitaireGameData> {

}
