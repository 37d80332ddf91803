/*
 * Declares what a Klondike game offers the rest of the module: queries of piles, cells, the waste,
 * the foundations and the score, plus moves, undo, restart and new deals.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.grid.MutableGrid;
import com.rensalix.result.GameResult;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;

import java.util.List;

/** The Klondike game as the board, input, HUD and scoring see it. Piles count from 1. */
public interface SolitaireGameState {

    /** The face-down cards of the pile, counted from row 1. */
    int getHiddenCardCount(int pile);

    /** True for a cell with no card. */
    boolean isCellEmpty(Cell cell);

    /** The row of the pile's top card, 0 for an empty pile. */
    int getTopCardDepth(int pile);

    GameResult getResult();

    boolean canAutoWin();

    List<SolitairePieceMove> getLegalMovesFrom(int pile, int cardsMoved);

    /** The face-up cards of the pile from the row up. */
    int countSequence(int pile, int depth);

    /** The reserve index of the top waste card, -1 when the waste shows none. */
    int getTopWasteIndex();

    int getScore();

    /**
     * SolitairePieceMover reads this list before and after every move it executes.
     */
    List<SolitairePieceMove> getMoveHistory();

    String getShareCode();

    /** The seed of the next deal. */
    void setSeed(int seed);

    /**
     * SolitairePieceMover decides whether a move was played by comparing getMoveHistory() sizes
     * before and after its executor runs, so a played move must change that list's size.
     */
    MoveResult executeMove(SolitairePieceMove move);

    boolean undo();

    void restart();

    MutableGrid<Card> getFoundationCells();

    Card getRankBelow(int foundationPile);

    boolean canUndo();

    int getUndoCount();

    void startNewGame(CardsDealingVariation variation, boolean confined);

    boolean isAutoWinReady();
}
