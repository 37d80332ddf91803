package com.rensalix.solitaire;

import com.google.common.reflect.TypeToken;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

// Keeps the full generic type of the solitaire game state at runtime
class SolitaireStateTypeToken extends TypeToken<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>> {
    /**
     * The type arguments on the superclass carry the state type. The held value plays no part in
     * that.
     */
    final SolitaireTypeHolder holder;

    SolitaireStateTypeToken(SolitaireTypeHolder holder) {
        this.holder = holder;
    }
}
