/*
 * Encodes each solitaire action as one immutable value. An initial-deck action carries a seed and
 * the raw card indices. Every other action is held as a from-pile index, a card count and a
 * to-pile index. Negative from-pile values mark undo, deal, autowin and moves from the waste, and
 * values from 99 up mark foundations. Static factories build each kind, the is/get methods decode
 * the integers back, and toString, equals and hashCode read all five fields, comparing the deck
 * array by content.
 */
package com.rensalix.serializable.solitaire;

import com.rensalix.card.Card;
import com.rensalix.card.Deck;
import com.rensalix.solitaire.BoardCells;
import com.rensalix.solitaire.SolitaireMove;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SolitairePieceMove implements SolitaireMove {

    /**
     * Foundation n, counted from 1, is stored as 98 + n, so foundations 1 to 4 become 99 to 102;
     * any index at or above 99 counts as a foundation.
     */
    private static final int FOUNDATION_START = 99;

    /**
     * Sentinels stored in fromPileIndex. They are negative and distinct from one another, so they
     * never match a tableau pile (1 and up) or a foundation code (99 and up).
     */
    private static final int FROM_WASTE = -99;

    private static final int DEAL = -100;

    private static final int AUTOWIN = -101;

    private static final int UNDO = -102;

    public static int foundationPile(int pileIndex) {
        // Example: foundationPile(1) = 99 + 1 - 1 = 99, and getToFoundationPile maps 99 back to 1.
        return FOUNDATION_START + pileIndex - 1; // 1-based
    }

    public static int wastePile() {
        return FROM_WASTE;
    }

    /**
     * Only initialDeck(Deck) stores a real seed; every other factory passes 1L, and equals
     * compares this field too.
     */
    private final long initialSeed;

    /**
     * Raw card indices of the initial deck; null for any other move
     */
    private final int[] initialDeck;

    /**
     * A 1-based tableau index, a foundation code, or one of the negative sentinels; initial-deck
     * actions store 0 here.
     */
    private final int fromPileIndex;

    private final int numCardsMoved;

    private final int toPileIndex;

    public long getInitialSeed() {
        return initialSeed;
    }

    /**
     * Flattens each card to its raw index so the action holds only ints; getInitialDeck turns them
     * back into cards through Card.CardLookup.
     */
    public static SolitairePieceMove initialDeck(Deck deck) {
        List<Card> cards = deck.cards;
        int[] rawCards = new int[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            rawCards[i] = cards.get(i).index();
        }
        return new SolitairePieceMove(deck.seed, rawCards, 0, 0, 0);
    }

    /**
     * Keeps the given array itself and fixes the seed at 1L, so it differs under equals from a
     * Deck-built action whose seed is not 1.
     */
    public static SolitairePieceMove initialDeck(int[] deck) {
        return new SolitairePieceMove(1L, deck, 0, 0, 0);
    }

    /**
     * Action factories pass a null deck, which is what makes isInitialDeck false for them.
     */
    public static SolitairePieceMove undo() {
        return new SolitairePieceMove(1L, null, UNDO, 0, 0);
    }

    public static SolitairePieceMove deal() {
        return new SolitairePieceMove(1L, null, DEAL, 0, 0);
    }

    public static SolitairePieceMove autowin() {
        return new SolitairePieceMove(1L, null, AUTOWIN, 0, 0);
    }

    public static SolitairePieceMove move(int fromPileIndex, int numCardsMoved, int toPileIndex) {
        return new SolitairePieceMove(1L, null, fromPileIndex, numCardsMoved, toPileIndex);
    }

    public static SolitairePieceMove moveFromWaste(int toPileIndex) {
        // A move from the waste always carries exactly one card.
        return new SolitairePieceMove(1L, null, wastePile(), 1, toPileIndex);
    }

    /**
     * Public boxed-argument overload; each Long or Integer is unboxed into a primitive field, so a
     * null argument throws NullPointerException.
     */
    public SolitairePieceMove(Long initialSeed, int[] initialDeck, Integer fromPileIndex, Integer numCardsMoved, Integer toPileIndex) {
        this.initialSeed = initialSeed;
        this.initialDeck = initialDeck;
        this.fromPileIndex = fromPileIndex;
        this.numCardsMoved = numCardsMoved;
        this.toPileIndex = toPileIndex;
    }

    /**
     * The factories call this overload, since Java picks the primitive signature for int and long
     * arguments before it considers boxing.
     */
    private SolitairePieceMove(long initialSeed, int[] initialDeck, int fromPileIndex, int numCardsMoved, int toPileIndex) {
        this.initialSeed = initialSeed;
        this.initialDeck = initialDeck;
        this.fromPileIndex = fromPileIndex;
        this.numCardsMoved = numCardsMoved;
        this.toPileIndex = toPileIndex;
    }

    @Override
    public boolean isInitialDeck() {
        return initialDeck != null;
    }

    public int[] getInitialDeckRaw() {
        return initialDeck;
    }

    /**
     * Requires isInitialDeck(); on any other action initialDeck is null and the for-each loop
     * throws NullPointerException.
     */
    public Deck getInitialDeck() {
        List<Card> cards = new ArrayList<>(initialDeck.length);
        Card.CardLookup cl = new Card.CardLookup();
        for (int rc : initialDeck) {
            cards.add(cl.cardAt(rc));
        }
        return new Deck(initialSeed, cards);
    }

    public boolean isFromFoundation() {
        return fromPileIndex >= FOUNDATION_START;
    }

    public boolean isFromPile() {
        // Negative sentinels and the 0 of initial-deck actions both fail the lower bound, so only
        // tableau piles 1 to the pile count pass.
        return fromPileIndex > 0 && fromPileIndex <= BoardCells.getPileCount();
    }

    public static boolean isFromFoundation(int pileIndex) {
        return pileIndex >= FOUNDATION_START;
    }

    public boolean isToFoundation() {
        return toPileIndex >= FOUNDATION_START;
    }

    public int getToFoundationPile() {
        // Inverse of foundationPile: code 101 gives 101 - 99 + 1 = 3. It only makes sense when
        // isToFoundation() is true.
        return toPileIndex - FOUNDATION_START + 1;
    }

    public int getFromFoundationPile() {
        return fromPileIndex - FOUNDATION_START + 1;
    }

    public boolean isUndo() {
        return fromPileIndex == UNDO;
    }

    public boolean isDeal() {
        return fromPileIndex == DEAL;
    }

    public boolean isAutowin() {
        return fromPileIndex == AUTOWIN;
    }

    public boolean isFromWaste() {
        return fromPileIndex == FROM_WASTE;
    }

    @Override
    public int getFromPileIndex() {
        return fromPileIndex;
    }

    @Override
    public int getNumCardsMoved() {
        return numCardsMoved;
    }

    @Override
    public int getToPileIndex() {
        return toPileIndex;
    }

    @Override
    public String toString() {
        String res;
        // The initial deck is tested first, then each sentinel; anything left is a card move.
        // Example: move(3, 2, 99) prints "from pile 3 numCards = 2 to foundation 1".
        if (isInitialDeck()) {
            res = "initialDeck";
        } else if (isDeal()) {
            res = "deal";
        } else if (isAutowin()) {
            res = "autoWin";
        } else if (isUndo()) {
            res = "undo";
        } else {
            // The waste sentinel -99 is below 99, so the foundation test cannot capture it and
            // order between the two does not matter.
            String from = isFromFoundation() ? "from foundation " + getFromFoundationPile()
                    : isFromWaste() ? "from waste" : "from pile " + getFromPileIndex();
            String numCards = "numCards = " + getNumCardsMoved();
            String to = isToFoundation() ? "to foundation " + getToFoundationPile()
                    : "to pile " + getToPileIndex();
            res = from + " " + numCards + " " + to;
        }
        return res;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SolitairePieceMove move = (SolitairePieceMove) o;
        // Arrays.equals compares the decks element by element and treats two null decks as equal.
        return initialSeed == move.initialSeed &&
                fromPileIndex == move.fromPileIndex &&
                numCardsMoved == move.numCardsMoved &&
                toPileIndex == move.toPileIndex &&
                Arrays.equals(initialDeck, move.initialDeck);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(initialSeed, fromPileIndex, numCardsMoved, toPileIndex);
        // The deck hash is added separately because Objects.hash would use the array's identity
        // hash; Arrays.hashCode keeps hashCode consistent with the content-based equals.
        result = 31 * result + Arrays.hashCode(initialDeck);
        return result;
    }
}
