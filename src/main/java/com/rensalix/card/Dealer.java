package com.rensalix.card;

/**
 * Creates {@link Deck} objects.
 */
public interface Dealer {

    /**
     * Sets the seed used to shuffle the next {@link Deck}.
     *
     * @param seed new seed
     */
    void setSeed(long seed);

    /**
     * Creates the next Deck, shuffled with the seed from setSeed if one applies.
     */
    Deck deal();
}
