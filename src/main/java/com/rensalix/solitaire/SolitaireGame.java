/*
 * Runs a single-player solitaire game: isMoveLegal checks a SolitairePieceMove against the current
 * GameState, and executeMove applies it, covering stock deals, waste, pile and foundation moves,
 * auto-win and undo. Before each applied move the board is snapshotted into boardHistory and the
 * move is logged in moveHistory, with a HistoryEntry whose reversible flag drives the strict-mode
 * rules. A board exists only after initDeal, which is reached through an initial-deck move,
 * restart or startNewGame. Shown cards live in primaryCells and hidden pile faces in
 * secondaryCells; pileFaceUpCounts caches face-up counts that updatePileCounts rebuilds after
 * moves and undo.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.card.CardColor;
import com.rensalix.card.CardSuit;
import com.rensalix.card.DeckState;
import com.rensalix.card.Dealer;
import com.rensalix.card.RandomDealer;
import com.rensalix.game.BoardGame;
import com.rensalix.grid.Grid;
import com.rensalix.grid.MutableGrid;
import com.rensalix.result.GameResult;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.tuple.Triple;
import com.rensalix.util.collect.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SolitaireGame implements BoardGame<Cell>, SolitaireGameState {
    /**
     * initDeal builds each board from deck.deck.copy() and records another copy in the
     * initial-deck move, so deck.deck keeps the dealt order and seed for getShareCode.
     */
    private final DeckState deck;
    /**
     * Begins with the initial-deck move; in non-strict mode an undo appends a marker here instead
     * of removing the move.
     */
    private final List<SolitairePieceMove> moveHistory;
    /**
     * Always one longer than boardHistory, because initDeal adds an entry with no snapshot and
     * each later move or undo changes both lists together. Only the last element is read, by the
     * strict check in isMoveLegal.
     */
    private final List<HistoryEntry> entryHistory;
    /**
     * Board snapshots taken before each non-undo move; undo pops and restores the last one, and an
     * empty list means nothing can be undone.
     */
    private final List<GameState> boardHistory;
    private final static class HistoryEntry {
        /**
         * True only for a pile move that left face-up cards in its source pile and did not go to a
         * foundation.
         */
        final boolean reversible;
        HistoryEntry(boolean reversible) {
            this.reversible = reversible;
        }
    }

    /**
     * Null until initDeal runs. primaryCells holds what is shown, with card backs over hidden pile
     * cards whose faces sit in secondaryCells.
     */
    private GameState board;

    @Override public boolean isValidMove(PieceMove move) {
        return isMoveLegal((SolitairePieceMove) move);
    }

    @Override
    public void applyMove(PieceMove move) {
        executeMove((SolitairePieceMove) move);
    }

    @Override
    public Grid getCells() {
        return board.primaryCells;
    }

    /**
     * Leaves board unset, so an initial-deck move, restart or startNewGame must come before any
     * query or other move.
     */
    public SolitaireGame(Dealer dealer, RandomDealer random) {
        this.deck = new DeckState(dealer, random);
        moveHistory = new ArrayList<>();
        entryHistory = new ArrayList<>();
        boardHistory = new ArrayList<>();
    }

    /**
     * count sets how many cards each deal draws, and getShareCode encodes the variation as its
     * first digit.
     */
    private CardsDealingVariation dealingVariation = CardsDealingVariation.THREE_CARDS;
    /**
     * Holds the face-up count per pile at index pile minus one. It is rebuilt by updatePileCounts
     * and read by isMoveLegal and executeMove.
     */
    private final int[] pileFaceUpCounts = new int[BoardCells.getPileCount()];
    // In strict mode, every suit is bound to its own foundation pile.
    private boolean strict = false;

    /**
     * Checks the rules in a fixed order, so earlier branches win. It needs moveHistory and
     * entryHistory to hold at least the entries initDeal adds, because their last elements are
     * read up front.
     */
    private boolean isMoveLegal(SolitairePieceMove m) {
        boolean result = true;
        SolitairePieceMove lastMove = ListUtils.last(moveHistory);
        HistoryEntry lastHistoryEntry = ListUtils.last(entryHistory);
        // In strict mode, after a reversible move the only legal follow-up is sending a card from
        // that move's source pile to a foundation.
        if (strict && lastHistoryEntry.reversible && !(m.isFromPile() && m.isToFoundation() && m.getFromPileIndex() == lastMove.getFromPileIndex())) {
            result = false;
        } else if (m.isUndo()) {
            if (boardHistory.isEmpty()) {
                result = false;
            }
        } else if (m.isInitialDeck()) {
            // Just loading the initial deck
        } else if (m.isAutowin()) {
            result = canAutoWin();
        } else if (m.isDeal()) {
            // Strict mode forbids dealing right after a move from a pile or a foundation.
            if (strict && (lastMove.isFromFoundation() || lastMove.isFromPile())) {
                result = false;
            } else if (board.isEmpty()) {
                result = false;
            }
        } else if (m.getFromPileIndex() == m.getToPileIndex()) {
            // Rejects any move whose source and target indices match, such as a pile onto itself.
            result = false;
        } else {
            Card movedCard;
            if (m.isFromWaste()) {
                if (board.heldCards.isEmpty()) {
                    return false;
                }
                if (m.getNumCardsMoved() != 1) {
                    return false;
                }
                // Only the last held card can be played from the waste.
                movedCard = ListUtils.last(board.heldCards);
            } else if (m.isFromFoundation()) {
                if (m.getNumCardsMoved() != 1) {
                    return false;
                }
                // The foundation cell shows only its top card, and that is the card that moves.
                movedCard = board.getCard(BoardCells.getFoundationCell(m.getFromFoundationPile()));
                if (movedCard == null) {
                    return false;
                }
            } else {
                int numFacingUpCards = getFaceUpCount(m.getFromPileIndex());
                // A run may take only face-up cards. movedCard is the deepest card of the run:
                // moving 3 cards takes the third face-up card from the top.
                if (m.getNumCardsMoved() > numFacingUpCards) {
                    return false;
                }
                movedCard = getNthFaceUpCard(m.getFromPileIndex(), m.getNumCardsMoved());
            }
            if (movedCard == null) {
                result = false;
            } else if (m.isToFoundation()) {
                if (m.getNumCardsMoved() != 1) {
                    result = false;
                } else {
                    final int toFoundationPile = m.getToFoundationPile();
                    // No two foundations may show the same suit, except that an ace may still be
                    // placed.
                    for (int pile = 1; pile <= BoardCells.getFoundationCount(); pile++) {
                        if (pile != toFoundationPile) {
                            Card topCard = board.getCard(BoardCells.getFoundationCell(pile));
                            if (topCard != null && topCard.suit() == movedCard.suit() && movedCard.rank != 1) {
                                // already have that suit on a different foundation pile
                                return false;
                            }
                        }
                    }
                    // Strict mode ties foundation n to the suit with ordinal n minus 1; for
                    // example, foundation 1 takes the first CardSuit value.
                    if (strict && (toFoundationPile - 1) != movedCard.suit().ordinal()) {
                        result = false;
                    } else {
                        Card topCard = board.getCard(BoardCells.getFoundationCell(toFoundationPile));
                        if (topCard == null) {
                            if (movedCard.rank != 1) {
                                // must be an ace
                                result = false;
                            }
                        } else {
                            // For example, a 5 on top accepts only the 6 of the same suit.
                            result = topCard.suit() == movedCard.suit() && topCard.rank + 1 == movedCard.rank;
                        }
                    }
                }
            } else if (strict && m.isFromFoundation() && movedCard.rank <= 2) {
                result = false;
            } else {
                // This is null for an empty pile, and also for a pile that holds only face-down
                // cards.
                Card topCard = getNthFaceUpCard(m.getToPileIndex(), 1);
                if (topCard == null) {
                    // In strict mode, a move to an empty pile is refused when the source pile's
                    // row 1 is empty or face-up.
                    if (strict && m.isFromPile() && isPileOpen(m.getFromPileIndex())) {
                        result = false;
                    } else {
                        // rule: the dest pile is empty, the dragged card must be a king:
                        if (movedCard.rank != 13) {
                            result = false;
                        }
                    }
                }
                // rule: on a non-empty pile, colors must alternate and ranks descend by one:
                else {
                    // For example, a 7 goes on an 8 only when CardColor gives the two suits
                    // different colors.
                    result = CardColor.colorOf(movedCard.suit()) != CardColor.colorOf(topCard.suit()) && movedCard.rank + 1 == topCard.rank;
                }
            }
        }
        return result;
    }

    /**
     * Walks the pile from the highest row down, skipping empty rows and card backs, and returns
     * the n-th face-up card, so n = 1 is the top card. Returns null when fewer than n cards are
     * face-up.
     */
    private Card getNthFaceUpCard(final int pileOneBased, final int n) {
        int faceUpCount = 0;
        for (int row = BoardCells.getMaxRow(); row > 0; row--) {
            Cell cardCell = BoardCells.getPileCell(pileOneBased, row);
            Card topCard = board.getCard(cardCell);
            if (topCard != null && !topCard.isBack() && ++faceUpCount == n) {
                return topCard;
            }
        }
        return null;
    }

    /***
     * Returns the 1-based row of the top card, or 0 for an empty pile.
     */
    @Override
    public int getTopCardDepth(int pileOneBased) {
        int foundTopCardRow = 0;
        for (int row = BoardCells.getMaxRow(); row > 0; row--) {
            Cell cardCell = BoardCells.getPileCell(pileOneBased, row);
            Card topCard = board.getCard(cardCell);
            if (topCard != null) {
                foundTopCardRow = row;
                break;
            }
        }
        return foundTopCardRow;
    }
    /**
     * Reads the cache, so the count is only as fresh as the last updatePileCounts call.
     */
    private int getFaceUpCount(int pileOneBased) {
        return pileFaceUpCounts[pileOneBased - 1];
    }


    /**
     * Refreshes the three reserve cells after a deal that drew numUndealsRequired cards. Empty
     * cells are then filled from cell 3 downwards with cards from getHeldCard, using the
     * count still to place.
     */
    private void restockWaste(int numUndealsRequired) {
        // Example: a three-card deal into three empty cells uses up all three in the first loop,
        // so nothing shifts, and the fill loop puts getHeldCard(3), (2) and (1) into cells 3, 2
        // and 1.
        int remainingUndeals = numUndealsRequired;
        // count down for each leading reserve cell that has no card
        for (int i = 1; i <= 3; i++) {
            final Cell cellCurr = BoardCells.getReserveCell(i);
            if (board.isCellEmpty(cellCurr)) {
                if (--remainingUndeals == 0) {
                    break;
                }
            } else {
                break;
            }
        }
        // Any unplaced cards push occupied cells right by that many places, and cells pushed past
        // 3 leave both grids. For example, a one-card deal with all cells full drops cell 3, moves
        // 2 to 3 and moves 1 to 2.
        if (remainingUndeals > 0) {
            for (int i = 3; i > 0; i--) {
                final Cell cellCurr = BoardCells.getReserveCell(i);
                if (!board.isCellEmpty(cellCurr)) {
                    // this cell is occupied.
                    if (i + remainingUndeals <= 3) {
                        Cell cellTgt = BoardCells.getReserveCell(i + remainingUndeals);
                        board.moveCard(cellCurr, cellTgt);
                    } else {
                        board.primaryCells.remove(cellCurr);
                        board.secondaryCells.remove(cellCurr);
                    }
                }
            }
        }
        // fill reserve cells with the last held cards:
        for (int i = 3; i > 0; i--) {
            final Cell cellCurr = BoardCells.getReserveCell(i);
            if (board.isCellEmpty(cellCurr)) {
                // this cell is empty.
                Card c = board.getHeldCard(numUndealsRequired);
                // Filling runs from cell 3 down, so the last card placed, getHeldCard(1), lands in
                // the lowest-numbered empty cell, which getTopWasteIndex reports as the playable
                // card.
                board.replaceCard(cellCurr, c);
                if (--numUndealsRequired == 0) {
                    return;
                }
            }
        }
    }

    /**
     * Runs after a waste card is played while at least three held cards remain. It moves cell 2
     * into 1 and cell 3 into 2, then refills cell 3, so all three cells stay filled.
     */
    private void shiftCellsLeft() {
        for (int i = 2; i <= 3; i++) {
            Cell cellCurr = BoardCells.getReserveCell(i);
            Cell cellTgt = BoardCells.getReserveCell(i - 1);
            board.moveCard(cellCurr, cellTgt);
        }
        Cell cellTgt = BoardCells.getReserveCell(3);
        board.replaceCard(cellTgt, board.getHeldCard(3));
    }

    /**
     * Undo and initial-deck moves skip the history push. Every other move snapshots the board,
     * logs itself and then adds exactly one entryHistory element.
     */
    @Override
    public MoveResult executeMove(SolitairePieceMove m) {
        MoveResult mr = new MoveResult(false, null);

        if (m.isUndo()) {
            // retract the previous move and set up the state of the game in its place
            undo();
        }
        else if (m.isInitialDeck()) {
            // swap the deck for the given one
            deck.deck = m.getInitialDeck();
            initDeal();
        } else {
            // The snapshot is taken before any change, so undo brings back both the board and the
            // score from before the move.
            boardHistory.add(new GameState(board));
            moveHistory.add(m);
            if (m.isAutowin()) {
                // fly all cards to the foundations, topping each suit with its King:
                final List flyingMoves = new ArrayList<>();
                // Stores the foundation number chosen for each suit, indexed by suit ordinal; the
                // pile loop below sends each card there.
                final int[] suitPile = new int[CardSuit.VALUES.length];
                for (CardSuit suit : CardSuit.VALUES) {
                    final Card targetCard = Card.of(suit, 13);
                    boolean foundationPileForThisSuit = false;
                    for (int pileOneBased = 1; pileOneBased <= BoardCells.getFoundationCount(); pileOneBased++) {
                        Cell cellCurr = BoardCells.getFoundationCell(pileOneBased);
                        Card topCardCurr = this.board.getCard(cellCurr);
                        if (topCardCurr != null && topCardCurr.suit() == suit) {
                            foundationPileForThisSuit = true;
                            suitPile[suit.ordinal()] = pileOneBased;
                            // An occupied foundation gets its King through placeCard, while an
                            // empty one gets it through replaceCard below.
                            this.board.placeCard(cellCurr, targetCard);
                            break;
                        }
                    }
                    if (!foundationPileForThisSuit) {
                        // otherwise put a King of this suit on the first available foundation:
                        for (int pileOneBased = 1; pileOneBased <= BoardCells.getFoundationCount(); pileOneBased++) {
                            Cell cellCurr = BoardCells.getFoundationCell(pileOneBased);
                            if (this.board.isCellEmpty(cellCurr)) {
                                suitPile[suit.ordinal()] = pileOneBased;
                                this.board.replaceCard(cellCurr, targetCard);
                                break;
                            }
                        }
                    }
                }
                // Every pile card is removed and scores 10, so twelve cards add 120. Each triple
                // holds the target foundation, the card and the grid's shown card at that cell.
                for (int pile = 1; pile <= BoardCells.getPileCount(); pile++) {
                    for (int row = 1; row <= BoardCells.getMaxRow(); row++) {
                        Cell cellCurr = BoardCells.getPileCell(pile, row);
                        Card topCardCurr = this.board.getCard(cellCurr);
                        if (topCardCurr != null) {
                            Cell foundationCell = BoardCells.getFoundationCell(suitPile[topCardCurr.suit().ordinal()]);
                            flyingMoves.add(Triple.of(foundationCell, topCardCurr, this.board.primaryCells.get(cellCurr)));
                            board.addScore(10);
                        }
                        this.board.removeCard(cellCurr);
                    }
                }
                Collections.sort(flyingMoves, RankComparator.BY_RANK); // move low-rank cards first
                mr = new MoveResult(false, new MoveResult.AutoWinMoves(flyingMoves));
                entryHistory.add(new HistoryEntry(false));
            } else if (m.isDeal()) {
                // An empty deck first returns the held cards, costs 5 points in three-card play
                // and 10 otherwise, and clears the reserve, so the same deal then draws from the
                // refilled deck.
                if (board.isDeckEmpty()) {
                    board.replaceCard(BoardCells.getWasteCell(), Card.back());
                    board.returnHeldCards();

                    board.addScore(dealingVariation == CardsDealingVariation.THREE_CARDS ? -5 : -10);

                    // clear the reserve cells
                    for (int i = 1; i <= 3; i++) {
                        final Cell cellCurr = BoardCells.getReserveCell(i);
                        board.removeCard(cellCurr);
                    }
                }
                int numUndealsRequired = 0;
                // Draws up to count cards and fewer if the deck runs out; for example, with two
                // cards left, a three-card deal draws two.
                for (int i = 0; i < this.dealingVariation.count; i++) {
                    if (!board.isDeckEmpty()) {
                        Card nextDealCard = board.deck.draw();
                        board.heldCards.add(nextDealCard);
                        numUndealsRequired++;
                    }
                }
                // Once the deck is drawn out, the card back on the waste cell is removed.
                if (board.isDeckEmpty()) {
                    board.removeCard(BoardCells.getWasteCell());
                }

                restockWaste(numUndealsRequired);

                entryHistory.add(new HistoryEntry(false));
                // Only deals return the true flag.
                mr = new MoveResult(true, null);
            } else {
                // Scoring: from a foundation to elsewhere costs 15, to a foundation from elsewhere
                // gains 10, and from the waste to a pile gains 5; foundation-to-foundation moves
                // score nothing.
                if (m.isFromFoundation() && !m.isToFoundation()) {
                    board.addScore(-15);
                } else if (m.isToFoundation() && !m.isFromFoundation()) {
                    board.addScore(10);
                } else if (m.isFromWaste() && !m.isToFoundation()) {
                    board.addScore(5);
                }
                // The face-up count is read from the cache before the move; it stays 0 for waste
                // and foundation sources.
                int numOpenFromRowCount = 0;
                int cardDepthFrom = 0;
                if (!m.isFromWaste() && !m.isFromFoundation()) {
                    // 1-based row of the first moved card:
                    numOpenFromRowCount = getFaceUpCount(m.getFromPileIndex());
                    // For example, a top card at row 6 with 3 cards moved gives rows 4 to 6.
                    cardDepthFrom = getTopCardDepth(m.getFromPileIndex()) - m.getNumCardsMoved() + 1;
                }
                // Moved cards stack from row cardDepthTo + 1, where 0 stands for an empty pile or
                // a foundation.
                int cardDepthTo = m.isToFoundation() ? 0 : getTopCardDepth(m.getToPileIndex());
                for (int row = 1; row <= m.getNumCardsMoved(); row++) {
                    // n-th moved card
                    Cell scrCell;
                    if (m.isFromFoundation()) {
                        scrCell = BoardCells.getFoundationCell(m.getFromFoundationPile());
                    } else if (m.isFromWaste()) {
                        scrCell = null;
                        // Leaves scrCell on the first reserve cell with a card (the top waste
                        // card), or on cell 3 when none holds one.
                        for (int i = 1; i <= 3; i++) {
                            scrCell = BoardCells.getReserveCell(i);
                            if (!board.isCellEmpty(scrCell)) {
                                break;
                            }
                        }
                    } else {
                        scrCell = BoardCells.getPileCell(m.getFromPileIndex(), cardDepthFrom + row - 1);
                    }
                    Card movedCard = board.getCard(scrCell);
                    Cell tgtCell;
                    if (m.isToFoundation()) {
                        tgtCell = BoardCells.getFoundationCell(m.getToFoundationPile());
                        // The old foundation top is removed first, because a foundation cell holds
                        // only its top card.
                        board.removeCard(tgtCell);
                        board.moveCard(scrCell, tgtCell);
                    } else {
                        tgtCell = BoardCells.getPileCell(m.getToPileIndex(), cardDepthTo + row);
                        board.moveCard(scrCell, tgtCell);
                    }
                    // For example, moving a 7 off a foundation leaves the 6 of that suit showing,
                    // while moving an ace leaves the foundation empty.
                    if (m.isFromFoundation() && movedCard.rank != 1) {
                        // place new card of the same suit on source foundation:
                        Card cTgt = Card.of(movedCard.suit(), movedCard.rank - 1);
                        if (board.isCellEmpty(scrCell)) {
                            board.replaceCard(scrCell, cTgt);
                        } else {
                            board.placeCard(scrCell, cTgt);
                        }
                    }
                }
                if (m.isFromWaste()) {
                    // With fewer than three held cards left there is no shift, and the emptied
                    // cell is simply skipped by the scans that look for the top waste card.
                    ListUtils.removeLast(board.heldCards);
                    if (board.heldCards.size() >= 3) {
                        shiftCellsLeft();
                    }
                } else {
                    // The topmost face-down card turns over only when the whole face-up run has
                    // left. It scores 5, and its face is copied from secondaryCells. Foundation
                    // sources never match, since their count stays 0.
                    if (numOpenFromRowCount == m.getNumCardsMoved()) {
                        // reveal next card in the pile:
                        int numHiddenFromCurr = getHiddenCardCount(m.getFromPileIndex());
                        if (numHiddenFromCurr > 0) {
                            // unblock new card at top:
                            Cell c = BoardCells.getPileCell(m.getFromPileIndex(), numHiddenFromCurr);
                            board.addScore(5);
                            board.primaryCells.set(c, board.secondaryCells.find(c));
                        }
                    }
                }
                // A pile move that leaves face-up cards behind and does not reach a foundation is
                // marked reversible, which arms the strict check in isMoveLegal; the cache is then
                // rebuilt.
                boolean movedMoreThanDepth = m.getNumCardsMoved() < numOpenFromRowCount;
                movedMoreThanDepth = movedMoreThanDepth && !m.isToFoundation();
                entryHistory.add(new HistoryEntry(movedMoreThanDepth));
                updatePileCounts();

            }
        }
        return mr;
    }

    /**
     * Counts every non-back card in each pile, not only a contiguous run.
     */
    private void updatePileCounts() {
        for (int pile = 1; pile <= BoardCells.getPileCount(); pile++) {
            int numRevealedTotal = 0;
            for (int row = 1; row <= BoardCells.getMaxRow(); row++) {
                Cell cellCurr = BoardCells.getPileCell(pile, row);
                Card topCardCurr = board.getCard(cellCurr);
                if (topCardCurr != null && !topCardCurr.isBack()) {
                    numRevealedTotal++;
                }
            }
            pileFaceUpCounts[pile - 1] = numRevealedTotal;
        }
    }

    /**
     * A single-player game, so the side is always FIRST.
     */
    @Override
    public GameSide getCurrentSide() {
        return GameSide.FIRST;
    }

    /**
     * Returns the list itself, not a copy, so it reflects later moves and undo markers.
     */
    @Override
    public List<SolitairePieceMove> getMoveHistory() {
        return moveHistory;
    }

    /**
     * In strict mode the undone move is dropped from moveHistory. Otherwise an undo entry is
     * appended, so getUndoCount keeps growing with each undo.
     */
    @Override
    public boolean undo() {
        boolean undoSucceeded;
        if (boardHistory.isEmpty()) {
            undoSucceeded = false;
        } else {
            // The score from before the undo is kept so the restored score can be capped at it.
            int oldScore = board.score;
            board = ListUtils.removeLast(boardHistory);
            ListUtils.removeLast(entryHistory);

            if (strict) {
                ListUtils.removeLast(moveHistory);
            } else {
                // the score never rises through an undo
                if (oldScore < board.score) {
                    board.score = oldScore;
                }
                moveHistory.add(SolitairePieceMove.undo());
                // For example, undoing a foundation pull that took the score from 50 to 35
                // restores 50, caps it at 35 and then leaves 25.
                board.addScore(-10);
            }

            // The restored board may show different face-up cards, so the cache is rebuilt.
            updatePileCounts();
            undoSucceeded = true;
        }
        return undoSucceeded;
    }

    /**
     * Keeps the current dealing variation, refreshes the deck with false and redeals, which clears
     * all history.
     */
    @Override
    public void restart() {
        deck.refresh(false);
        initDeal();
    }

    /**
     * Resets all three histories and builds a new board. Pile p gets p cards, with the rows below
     * p face-down (backs in primaryCells, faces in secondaryCells); for example, pile 3 shows only
     * row 3.
     */
    private void initDeal() {
        boardHistory.clear();
        moveHistory.clear();
        entryHistory.clear();

        board = new GameState(deck.deck.copy());
        // A card back on the waste cell shows that the deck still holds cards.
        board.replaceCard(BoardCells.getWasteCell(), Card.back());

        for (int pile = 1; pile <= BoardCells.getPileCount(); pile++) {
            for (int row = 1; row <= pile; row++) {
                Card nextCard = board.deck.draw();
                Cell nextCardCell = BoardCells.getPileCell(pile, row);
                if (row == pile) {
                    this.board.replaceCard(nextCardCell, nextCard);
                } else {
                    board.primaryCells.put(nextCardCell, Card.back());
                    board.secondaryCells.put(nextCardCell, nextCard);
                }
            }
        }

        // This first entry is what getUndoCount excludes.
        moveHistory.add(SolitairePieceMove.initialDeck(deck.deck.copy()));
        // Gives entryHistory its first element, so isMoveLegal's last-entry lookups always find
        // one.
        entryHistory.add(new HistoryEntry(false));
        updatePileCounts();
    }

    /**
     * Non-strict play is won only when every foundation shows a King; strict play counts as won
     * once canAutoWin holds.
     */
    @Override
    public GameResult getResult() {
        boolean isFinished = true;
        if (!strict) {
            for (int i = 1; i <= BoardCells.getFoundationCount(); i++) {
                Cell c = BoardCells.getFoundationCell(i);
                Card topCard = board.getCard(c);
                if (topCard == null || topCard.rank != 13) {
                    isFinished = false;
                    break;
                }
            }
        } else {
            isFinished = canAutoWin();

        }
        return isFinished ? GameResult.won(GameSide.FIRST) : GameResult.undecided();
    }

    @Override
    public MutableGrid<Card> getFoundationCells() {
        return board.primaryCells;
    }
    /**
     * For example, a 9 on top gives the 8 of its suit; an ace or an empty foundation gives null.
     */
    @Override
    public Card getRankBelow(int foundationPile) {
        Card result = null;
        Card topCard = board.getCard(BoardCells.getFoundationCell(foundationPile));
        if (topCard != null && topCard.rank != 1) {
            result = Card.of(topCard.suit(), topCard.rank - 1);
        }
        return result;
    }

    @Override
    public boolean canUndo() {
        // the initial deck has no snapshot, so it is never undone
        return !boardHistory.isEmpty();
    }

    /**
     * Counts moveHistory minus the initial-deck entry, so undo markers are included; for example,
     * two moves and one non-strict undo give 3.
     */
    @Override
    public int getUndoCount() {
        return moveHistory.size() - 1;
    }

    private boolean isPileOpen(int pile) {
        Card topCard = board.getCard(BoardCells.getPileCell(pile, 1));
        return topCard == null || !topCard.isBack();
    }

    /**
     * For example, one-card play with seed 42 gives "142".
     */
    @Override
    public String getShareCode() {
        return (dealingVariation == CardsDealingVariation.ONE_CARD ? "1" : "3") +
                String.valueOf(deck.deck.seed);
    }

    /**
     * Only stored on the deck state; the current board is not redealt here.
     */
    @Override
    public void setSeed(int seed) {
        deck.pendingSeed = seed;
    }

    /**
     * Sets the variation before redealing, so later deals and share codes use it.
     */
    @Override
    public void startNewGame(CardsDealingVariation variation, boolean confined) {
        this.dealingVariation = variation;
        deck.refresh(confined);
        initDeal();
    }

    /**
     * Counts face-down cards from row 1 up and stops at the first face-up or empty row.
     */
    @Override
    public int getHiddenCardCount(int pileOneBased) {
        int result = 0;
        for (int rowTo = 1; rowTo <= BoardCells.getMaxRow(); rowTo++) {
            Cell c = BoardCells.getPileCell(pileOneBased, rowTo);
            Card topCard = board.getCard(c);
            if (topCard != null && topCard.isBack()) {
                result = result + 1;
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Tries every foundation and then every pile, so foundation moves come first in the list; the
     * source pile itself is rejected by isMoveLegal.
     */
    @Override
    public List<SolitairePieceMove> getLegalMovesFrom(int pileOneBasedFrom, int cardsMoved) {
        List<SolitairePieceMove> result = new ArrayList<>();
        for (int i = 1; i <= BoardCells.getFoundationCount(); i++) {
            SolitairePieceMove m = SolitairePieceMove.move(pileOneBasedFrom, cardsMoved, SolitairePieceMove.foundationPile(i));
            if (isMoveLegal(m)) {
                result.add(m);
            }
        }
        for (int i = 1; i <= BoardCells.getPileCount(); i++) {
            SolitairePieceMove m = SolitairePieceMove.move(pileOneBasedFrom, cardsMoved, i);
            if (isMoveLegal(m)) {
                result.add(m);
            }
        }
        return result;
    }


    /**
     * Counts consecutive face-up cards from row depth upward; the result is 0 when that row is
     * empty or face-down.
     */
    @Override
    public int countSequence(int pileOneBased, int depth) {
        int result = 0;
        for (int rowTo = depth; rowTo <= BoardCells.getMaxRow(); rowTo++) {
            Cell c = BoardCells.getPileCell(pileOneBased, rowTo);
            Card topCard = board.getCard(c);
            if (topCard != null && !topCard.isBack()) {
                result = result + 1;
            } else {
                break;
            }
        }
        return result;
    }

    @Override
    public int getScore() {
        return board.score;
    }

    /**
     * Returns the lowest-numbered filled reserve cell, which holds the playable waste card, or -1
     * when all three cells are empty.
     */
    @Override
    public int getTopWasteIndex() {
        int result = -1;

        for (int i = 1; i <= 3; i++) {
            final Cell c = BoardCells.getReserveCell(i);
            if (!board.isCellEmpty(c)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Checks only board.isEmpty; canAutoWin also needs every pile open.
     */
    @Override
    public boolean isAutoWinReady() {
        return board.isEmpty();
    }

    /**
     * Also requires row 1 of every pile to be empty or face-up. Since initDeal hides only the low
     * rows, this means no pile card is face down.
     */
    @Override
    public boolean canAutoWin() {
        boolean result;
        if (board.isEmpty()) {
            result = true;
            for (int i = 1; i <= BoardCells.getPileCount(); i++) {
                if (!isPileOpen(i)) {
                    return false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean isCellEmpty(Cell c) {
        return board.isCellEmpty(c);
    }
}
