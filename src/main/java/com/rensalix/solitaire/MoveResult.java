package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.tuple.Triple;

import java.util.List;

/** What a move did: whether it dealt from the stock, and the cards an autowin flies. */
public final class MoveResult {
    public final boolean dealt;
    /** Null unless the move was an autowin. */
    public final AutoWinMoves autoWinMoves;

    public MoveResult(boolean dealt, AutoWinMoves autoWinMoves) {
        this.dealt = dealt;
        this.autoWinMoves = autoWinMoves;
    }

    /** The flying cards of an autowin, lowest rank first: (foundation cell, card, what its cell showed). */
    public static final class AutoWinMoves {
        public final List<Triple<Cell, Card, Card>> flyingMoves;

        public AutoWinMoves(List<Triple<Cell, Card, Card>> flyingMoves) {
            this.flyingMoves = flyingMoves;
        }
    }
}
