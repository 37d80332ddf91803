package com.rensalix.card;

import com.rensalix.util.collect.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a deck of {@link Card}s.
 */
public final class Deck {

    /**
     * {@link List} of cards in the {@link Deck}.
     */
    public final List<Card> cards;

    /**
     * Seed used to shuffle the cards.
     */
    public final long seed;

    public Deck(long seed, List<Card> cards) {
        this.seed = seed;
        // The list is kept as given, not copied.
        this.cards = cards;
    }

    private Deck(Deck other) {
        // A new list, so drawing from the copy leaves this deck's cards intact; the Card objects
        // are shared.
        this.cards = new ArrayList<>(other.cards);
        this.seed = other.seed;
    }

    public final Deck copy() {
        return new Deck(this);
    }

    public final Card draw() {
        return ListUtils.take(cards);
    }
}
