package com.rensalix.card;

import com.rensalix.item.IndexedItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A playing card.
 *
 * <p>Cards are immutable.  This class uses the flyweight pattern to avoid creating too many card
 * instances during a program: a single {@link CardCache} is built when the class is initialized
 * and shared by all lookups.</p>
 */
public final class Card implements IndexedItem {

    /**
     * Must stay declared before CACHE: building the cache calls back(), which would return null if
     * CACHE were initialized first.
     */
    private static final Card BACK = new Card(0, 0);

    private static final CardCache CACHE = new CardCache();

    /**
     * The numeric rank of this card, from 1 to 14.  1 is Ace, 11 is Jack, 12 is Queen and 13 is
     * King.
     */
    public final int rank;

    private final int suitIndex;

    public static Card back() {
        return BACK;
    }

    public static Card of(CardSuit suit, int rank) {
        com.google.common.base.Preconditions.checkArgument(suit != null, "suit");
        com.google.common.base.Preconditions.checkArgument(rank > 0 && rank <= 14, "value");
        // Cached cards are indexed by suit ordinal, then by rank - 1.
        return CACHE.bySuitAndRank[suit.ordinal()][rank - 1];
    }

    private Card(CardSuit suit, int rank) {
        // Suit index 0 is reserved for the back, so suits use 1 to 4.
        this.suitIndex = suit.ordinal() + 1;
        this.rank = rank;
    }

    private Card(int suitIndex, int rank) {
        this.suitIndex = suitIndex;
        this.rank = rank;
    }

    @Override
    public final int index() {
        // Unique because suitIndex is 0 to 4. Example: ace of spades gives 1 + 1*5 = 6; a rank-14
        // heart gives 4 + 70 = 74, within the 100-slot byIndex.
        return suitIndex + rank * 5; // 5 suit slots: the card back plus the four suits
    }

    public final boolean isBack() {
        return suitIndex == 0;
    }

    public final CardSuit suit() {
        // Valid only for non-back cards; on the back this indexes -1 and throws.
        return CardSuit.VALUES[suitIndex - 1];
    }

    @Override
    public final String toString() {
        return isBack() ? "X"
                : ((((2 <= rank && rank <= 10) ? String.valueOf(rank)
                : rank == 1 ? "A"
                : rank == 11 ? "J"
                : rank == 12 ? "Q"
                : rank == 13 ? "K" : "_")) + suit().toString());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Card card = (Card) o;

        // Compares values, not identity: of(), cardAt() and allCards() hand out separate instances
        // for the same card.
        return suitIndex == card.suitIndex && rank == card.rank;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{suitIndex, rank});
    }

    public static List<Card> allCards() {
        // A copy of the 52-card standard deck, so shuffling it leaves the cache untouched.
        return new ArrayList<>(CACHE.standardDeck);
    }

    private static final class CardCache {

        final Card[] byIndex;

        final List<Card> standardDeck;
        private final List<Card> extendedDeck;
        final Card[][] bySuitAndRank;

        public CardCache() {
            final int RANK_COUNT = 14;
            bySuitAndRank = new Card[CardSuit.VALUES.length][RANK_COUNT];
            byIndex = new Card[100];
            extendedDeck = new ArrayList<>();
            standardDeck = new ArrayList<>();

            for (CardSuit suit : CardSuit.VALUES) {
                for (int rank = 1; rank <= RANK_COUNT; ++rank) {
                    extendedDeck.add(new Card(suit, rank));
                }
            }

            for (CardSuit suit : CardSuit.VALUES) {
                // Standard deck leaves out rank 14
                for (int rank = 1; rank <= RANK_COUNT - 1; ++rank) {
                    standardDeck.add(new Card(suit, rank));
                }
            }

            for (CardSuit suit : CardSuit.VALUES) {
                for (int i = 0; i < RANK_COUNT; ++i) {
                    bySuitAndRank[suit.ordinal()][i] = new Card(suit.ordinal() + 1, i + 1);
                }
            }

            for (Card card : extendedDeck) {
                byIndex[card.index()] = card;
            }

            byIndex[0] = Card.back();
        }
    }

    public final static class CardLookup implements com.rensalix.util.index.Indexable.Lookup {

        @Override
        public final com.rensalix.util.index.Indexable lookup(int index) {
            return cardAt(index);
        }

        public static Card cardAt(int index) {
            // Slots with no card, such as 1 to 4, hold null; indexes outside 0 to 99 throw.
            return CACHE.byIndex[index];
        }
    }
}
