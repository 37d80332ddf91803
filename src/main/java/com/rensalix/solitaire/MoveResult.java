/*
 * Stores a move's AutoWinMoves as given, with null meaning the move was no autowin. AutoWinMoves
 * keeps its list by reference, so the flight order is exactly the order the caller built.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.tuple.Triple;

import java.util.List;

/** What a move did: the cards an autowin flies (whether it dealt is not kept; nothing reads it). */
public final class MoveResult {
    /** Null unless the move was an autowin. */
    public final AutoWinMoves autoWinMoves;

    public MoveResult(boolean dealt, AutoWinMoves autoWinMoves) {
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
