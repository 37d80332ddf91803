/*
 * Checks the rules, scoring and dealing of SolitaireGame by building exact positions and playing
 * moves on them. The helpers c, dealt, top, card and waste turn card names into a loaded deck and
 * read cells back as cards. dealt fills pile k with k cards and then the stock in order, and feeds
 * the reversed draw order as one initial-deck move. rulesGame, stockPlayedOut and uncover build
 * the shared positions. SolitaireInputHandlerTest reuses the last two, so stockPlayedOut must run
 * before uncover, with uncover called on piles 2 to 7 in rising order.
 */
package com.rensalix.solitaire;

import static com.rensalix.serializable.solitaire.SolitairePieceMove.foundationPile;
import static com.rensalix.serializable.solitaire.SolitairePieceMove.move;
import static com.rensalix.serializable.solitaire.SolitairePieceMove.moveFromWaste;
import static com.rensalix.solitaire.CardsDealingVariation.ONE_CARD;
import static com.rensalix.solitaire.CardsDealingVariation.THREE_CARDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rensalix.card.Card;
import com.rensalix.card.CardSuit;
import com.rensalix.card.RandomDealer;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SolitaireGameTest {
    /**
     * One deal move shared by all tests. Each time it is played it turns the stock once, and on an
     * empty stock it recycles the waste, as the recycling test shows.
     */
    private static final SolitairePieceMove DEAL = SolitairePieceMove.deal();

    /** A game as the program builds it, through its provider. */
    static SolitaireGame newGame() {
        // Built through SolitaireGameProvider rather than the constructor, so the tests use the
        // same wiring as the program; the cast expects the provider to yield a SolitaireGame.
        return (SolitaireGame) new SolitaireGameProvider(RandomDealer::new, RandomDealer::new).get();
    }

    /**
     * Finds a card by its toString name with a linear scan of all cards. A name that matches no
     * card throws IllegalArgumentException carrying that name, so a typo fails at once instead of
     * dealing a null.
     */
    static Card c(String name) {
        for (Card card : Card.allCards()) {
            if (card.toString().equals(name)) {
                return card;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /**
     * A game whose pile p holds piles[p-1] from row 1 up and whose stock deals stock first; null
     * and unnamed places get the remaining cards. Loaded as an initial-deck move.
     */
    static SolitaireGame dealt(CardsDealingVariation variation, Card[][] piles, Card... stock) {
        return dealt(newGame(), variation, piles, stock);
    }

    /** As above, into the given game. */
    static SolitaireGame dealt(SolitaireGame game, CardsDealingVariation variation, Card[][] piles, Card... stock) {
        // startNewGame runs first, so the initial-deck move below replaces the random deal it
        // made. The variation set here decides how many cards each deal turns.
        game.startNewGame(variation, false);
        // spare starts as every card and loses each named card, so the filler cards never
        // duplicate a placed one. Null entries in piles match nothing and do no harm.
        List<Card> spare = Card.allCards();
        for (Card[] pile : piles) {
            spare.removeAll(Arrays.asList(pile));
        }
        spare.removeAll(Arrays.asList(stock));
        List<Card> draws = new ArrayList<>();
        // Walks the seven piles in order, pile p+1 taking p+1 cards from row 1 up, 28 draws in
        // all. A slot that is missing or null takes the next spare card, so with {{6H}} pile 1 is
        // 6H and pile 2 takes the first two unnamed cards.
        for (int p = 0; p < 7; p++) {
            for (int r = 0; r <= p; r++) {
                Card card = p < piles.length && r < piles[p].length ? piles[p][r] : null;
                draws.add(card != null ? card : spare.remove(0));
            }
        }
        // After the 28 tableau cards come the named stock cards in order, then the leftover
        // spares, giving all 52 cards when no name is repeated.
        draws.addAll(Arrays.asList(stock));
        draws.addAll(spare);
        // The deck array is the draw list reversed, so draws.get(0) ends up in deck[51]. The
        // positions the tests check show that the initial-deck move reads from the end of the
        // array first.
        int[] deck = new int[draws.size()];
        for (int i = 0; i < deck.length; i++) {
            deck[i] = draws.get(deck.length - 1 - i).index();
        }
        game.executeMove(SolitairePieceMove.initialDeck(deck));
        return game;
    }

    /**
     * The card at a cell, or null when the cell is empty. A stock that still has cards reads as a
     * face-down card (isBack).
     */
    static Card top(SolitaireGame game, Cell cell) {
        return (Card) game.getCells().getPiece(cell);
    }

    static Card card(SolitaireGame game, int pile, int row) {
        return top(game, BoardCells.getPileCell(pile, row));
    }

    /** The reserve cells 1 to 3; cell 1 is next to the stock. */
    static List<Card> waste(SolitaireGame game) {
        // The three cells are read into a fixed list, a snapshot that equals another fan card for
        // card, nulls included.
        return Arrays.asList(top(game, BoardCells.getReserveCell(1)), top(game, BoardCells.getReserveCell(2)),
                top(game, BoardCells.getReserveCell(3)));
    }

    /** The tableau and foundation position of the rule tests. */
    private static SolitaireGame rulesGame() {
        // Pile tops are 6H, 7C, 3D, 7D, 8H, KC and AS, with 2S and then 2H beneath the ace on pile
        // 7; every other pile card is hidden. The stock deals 9S, 8S, 5C first, so a three-card
        // deal shows 5C next to the stock.
        return dealt(THREE_CARDS, new Card[][]{
                {c("6H")},
                {null, c("7C")},
                {null, null, c("3D")},
                {null, null, null, c("7D")},
                {null, null, null, null, c("8H")},
                {null, null, null, null, null, c("KC")},
                {null, null, null, null, c("2H"), c("2S"), c("AS")}},
                c("9S"), c("8S"), c("5C"));
    }

    @Test
    void dealsPileKWithKCardsOnlyTheTopFaceUpAndTheStockShowsABack() {
        SolitaireGame game = newGame();
        // A fixed seed makes the random deal repeatable.
        game.setSeed(42);
        game.startNewGame(THREE_CARDS, false);
        for (int pile = 1; pile <= 7; pile++) {
            assertEquals(pile, game.getTopCardDepth(pile));
            assertEquals(pile - 1, game.getHiddenCardCount(pile));
            assertFalse(card(game, pile, pile).isBack());
        }
        assertTrue(top(game, BoardCells.getWasteCell()).isBack());
        assertEquals(Arrays.asList(null, null, null), waste(game));
        assertEquals(0, game.getScore());
    }

    @Test
    void threeCardDealFansTheWasteAndOneCardDealShiftsAFullFan() {
        SolitaireGame three = dealt(THREE_CARDS, new Card[0][], c("2C"), c("3C"), c("4C"));
        three.executeMove(DEAL);
        // With three cards, the last card turned sits in reserve cell 1 beside the stock, and the
        // top waste index points at that cell.
        assertEquals(Arrays.asList(c("4C"), c("3C"), c("2C")), waste(three));
        assertEquals(1, three.getTopWasteIndex());

        SolitaireGame one = dealt(ONE_CARD, new Card[0][], c("2C"), c("3C"), c("4C"), c("5C"));
        one.executeMove(DEAL);
        // One-card deals fill the fan from cell 3 inward. After four deals the oldest card, 2C,
        // has dropped out of view and the newest, 5C, is in cell 1.
        assertEquals(Arrays.asList(null, null, c("2C")), waste(one));
        assertEquals(3, one.getTopWasteIndex());
        one.executeMove(DEAL);
        one.executeMove(DEAL);
        one.executeMove(DEAL);
        assertEquals(Arrays.asList(c("5C"), c("4C"), c("3C")), waste(one));
    }

    @Test
    void recyclingTheStockCostsFivePointsWithThreeCardsAndTenWithOne() {
        for (CardsDealingVariation variation : CardsDealingVariation.values()) {
            // Empty rows ask dealt for spare cards, so only AS is placed, on top of pile 7, and
            // the stock holds the 24 remaining spares.
            SolitaireGame game = dealt(variation, new Card[][]{{}, {}, {}, {}, {}, {},
                    {null, null, null, null, null, null, c("AS")}});
            game.applyMove(move(7, 1, foundationPile(1)));
            assertEquals(15, game.getScore());
            List<Card> firstFan = null;
            // 24 / count deals empty the stock: 24 one-card deals or 8 three-card deals. firstFan
            // keeps only the fan shown after the first deal.
            for (int i = 0; i < 24 / variation.count; i++) {
                game.executeMove(DEAL);
                firstFan = firstFan == null ? waste(game) : firstFan;
            }
            // An emptied stock leaves its cell with no card, so the next deal is a recycle.
            assertNull(top(game, BoardCells.getWasteCell()));
            game.executeMove(DEAL);
            // Starting from 15, the recycle costs 5 with three cards (down to 10) and 10 with one
            // card (down to 5). The same deal turns the first batch again, so the fan matches
            // firstFan.
            assertEquals(variation == THREE_CARDS ? 10 : 5, game.getScore());
            assertTrue(top(game, BoardCells.getWasteCell()).isBack());
            assertEquals(firstFan, waste(game));
        }
    }

    @Test
    void tableauTakesAlternatingColoursOneRankDownAndKingsOnEmptyPiles() {
        SolitaireGame game = rulesGame();
        // 6H on 7D fails on colour and 3D on 7C fails on rank. The second argument of move is the
        // number of cards taken.
        assertFalse(game.isValidMove(move(1, 1, 4)));
        assertFalse(game.isValidMove(move(3, 1, 2)));
        assertTrue(game.isValidMove(move(1, 1, 2)));
        game.applyMove(move(1, 1, 2));
        assertEquals(c("6H"), card(game, 2, 3));
        assertNull(card(game, 1, 1));

        // Only a king may go to an emptied pile: 3D is refused and KC accepted.
        assertFalse(game.isValidMove(move(3, 1, 1)));
        assertTrue(game.isValidMove(move(6, 1, 1)));
        game.applyMove(move(6, 1, 1));
        assertEquals(c("KC"), card(game, 1, 1));
        // Moving KC turns up the card under it on pile 6 and scores 5; the 6H move before it
        // scored nothing.
        assertFalse(card(game, 6, 5).isBack());
        assertEquals(5, game.getScore());

        // Three cards from pile 2 would include its hidden card, so that move is refused. The
        // face-up run 7C, 6H has exactly one place to go, onto 8H.
        assertFalse(game.isValidMove(move(2, 3, 5)));
        assertEquals(1, game.getLegalMovesFrom(2, 2).size());
        game.applyMove(move(2, 2, 5));
        assertEquals(Arrays.asList(c("8H"), c("7C"), c("6H")),
                Arrays.asList(card(game, 5, 5), card(game, 5, 6), card(game, 5, 7)));
        assertFalse(card(game, 2, 1).isBack());
        // Moving the run turns up pile 2's last hidden card, adding 5 to reach 10.
        assertEquals(10, game.getScore());
    }

    @Test
    void foundationTakesAnAceFirstThenTheSameSuitOneRankUpAndUndoNeverRaisesTheScore() {
        SolitaireGame game = rulesGame();
        // No player move has been made yet, so undo is refused.
        assertFalse(game.isValidMove(SolitairePieceMove.undo()));
        assertFalse(game.isValidMove(move(3, 1, foundationPile(1))));
        // An ace goes to an empty foundation for 15. A two may follow only on its own suit's
        // foundation, so an empty foundation 2 refuses 2S.
        game.applyMove(move(7, 1, foundationPile(1)));
        assertEquals(15, game.getScore());
        assertFalse(game.isValidMove(move(7, 1, foundationPile(2))));
        // 2S on AS adds 15 more, reaching 30. After that, 2H, now on top of pile 7, cannot follow
        // 2S.
        game.applyMove(move(7, 1, foundationPile(1)));
        assertEquals(30, game.getScore());
        assertEquals(c("2S"), top(game, BoardCells.getFoundationCell(1)));
        assertFalse(game.isValidMove(move(7, 1, foundationPile(1))));

        // Taking 2S back from foundation 1 onto 3D costs the 15 it earned.
        game.applyMove(move(foundationPile(1), 1, 3));
        assertEquals(15, game.getScore());
        assertEquals(c("AS"), top(game, BoardCells.getFoundationCell(1)));
        assertEquals(c("2S"), card(game, 3, 4));

        // Undo puts 2S back on the foundation, yet the score drops from 15 to 5 rather than
        // returning to 30.
        assertTrue(game.undo());
        assertEquals(5, game.getScore());
        assertEquals(c("2S"), top(game, BoardCells.getFoundationCell(1)));
        assertNull(card(game, 3, 4));
    }

    @Test
    void wasteToTableauScoresFiveAndUncoversTheNextWasteCard() {
        SolitaireGame game = rulesGame();
        // The three-card deal shows 5C in cell 1, the last of 9S, 8S, 5C to be turned.
        game.executeMove(DEAL);
        assertTrue(game.isValidMove(moveFromWaste(1)));
        // moveFromWaste(1) plays the fan's top card onto pile 1, where 5C fits on 6H for 5 points.
        // Cell 1 empties and the top waste index moves to 2.
        game.applyMove(moveFromWaste(1));
        assertEquals(c("5C"), card(game, 1, 2));
        assertEquals(5, game.getScore());
        assertEquals(Arrays.asList(null, c("8S"), c("9S")), waste(game));
        assertEquals(2, game.getTopWasteIndex());
    }

    /**
     * Deals into game a one-card position whose stock holds the spades and the hearts up to the
     * jack, and plays that whole stock to the foundations; the piles keep their face-down cards.
     */
    static SolitaireGame stockPlayedOut(SolitaireGame game) {
        // The stock holds the 13 spades and then the hearts from ace to jack, 24 cards in rising
        // order, so each one-card deal turns exactly the card its foundation needs next.
        List<Card> stock = new ArrayList<>();
        for (CardSuit suit : new CardSuit[]{CardSuit.SPADE, CardSuit.HEART}) {
            for (int rank = 1; rank <= (suit == CardSuit.SPADE ? 13 : 11); rank++) {
                stock.add(Card.of(suit, rank));
            }
        }
        // Every card is placed so that the cards above each pile's bottom card come off in rising
        // order. Pile 2 gives AD, pile 3 gives 2D then 3D, and so on up to pile 7's 3C to 8C,
        // which follow pile 6's AC and 2C.
        dealt(game, ONE_CARD, new Card[][]{
                {c("9C")},
                {c("10C"), c("AD")},
                {c("JC"), c("3D"), c("2D")},
                {c("QC"), c("6D"), c("5D"), c("4D")},
                {c("KC"), c("10D"), c("9D"), c("8D"), c("7D")},
                {c("QH"), c("2C"), c("AC"), c("KD"), c("QD"), c("JD")},
                {c("KH"), c("8C"), c("7C"), c("6C"), c("5C"), c("4C"), c("3C")}},
                stock.toArray(new Card[0]));
        for (Card dealt : stock) {
            game.applyMove(DEAL);
            // Spades go to foundation 1 and hearts to foundation 2.
            game.applyMove(moveFromWaste(foundationPile(dealt.suit() == CardSuit.SPADE ? 1 : 2)));
        }
        return game;
    }

    /** In the stockPlayedOut position, plays a pile's cards to the foundations down to its bottom card. */
    static void uncover(SolitaireGame game, int pile) {
        // Runs pile-1 times, taking every card but the bottom one; diamonds go to foundation 3 and
        // clubs to 4. Piles must be uncovered in rising order, because pile 6 supplies the clubs
        // ace and two that pile 7's 3C needs.
        for (int k = 1; k < pile; k++) {
            Card top = card(game, pile, game.getTopCardDepth(pile));
            game.applyMove(move(pile, 1, foundationPile(top.suit() == CardSuit.DIAMOND ? 3 : 4)));
        }
    }

    @Test
    void autowinsOnceTheStockIsOutAndEveryCardIsFaceUp() {
        SolitaireGame game = stockPlayedOut(newGame());
        for (int pile = 2; pile <= 7; pile++) {
            // Each pile from 2 to 7 still has a hidden card until its own uncover runs, so autowin
            // stays unavailable until the last one.
            assertFalse(game.canAutoWin());
            uncover(game, pile);
        }
        assertFalse(game.getResult().isFinished());
        assertTrue(game.isValidMove(SolitairePieceMove.autowin()));
        MoveResult result = game.executeMove(SolitairePieceMove.autowin());
        // Seven bottom cards are left, 9C, 10C, JC, QC, KC, QH and KH, one flying move each. 9C
        // goes first because the clubs stand at 8C.
        assertEquals(7, result.autoWinMoves.flyingMoves.size());
        assertEquals(c("9C"), result.autoWinMoves.flyingMoves.get(0).second);
        assertTrue(game.getResult().isFinished());
        assertEquals(GameSide.FIRST, game.getResult().winner);
    }
}
