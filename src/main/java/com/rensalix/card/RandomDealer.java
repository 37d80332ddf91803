/*
 * Deals every card shuffled with a seed that is used once, drawing a random one when none is set,
 * and stores that seed in the deck.
 */
package com.rensalix.card;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class RandomDealer implements Dealer {

    private final Random random = new Random();

    private Long seed = null;

    @Override
    public final void setSeed(long seed) {
        this.seed = seed;
    }

    @Override
    public final Deck deal() {
        if (seed == null) {
            setSeed(random.nextInt());
        }
        List<Card> list = Card.allCards();
        Collections.shuffle(list, new Random(seed));
        Deck deck = new Deck(this.seed, list);
        // Clearing the seed means the next deal picks a new random seed unless setSeed is called
        // again.
        seed = null;
        return deck;
    }
}
