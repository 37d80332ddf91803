package com.rensalix.card;

/**
 * Suit of a playing card can either be Club, Spade, Heart, or Diamond.
 */
public enum CardSuit {
    /**
     * Declaration order matters: Card derives suitIndex and index() from the ordinal, so
     * reordering changes every card's index.
     */
    SPADE, CLUB, DIAMOND, HEART;

    public static final CardSuit[] VALUES = CardSuit.values();

    @Override
    public final String toString() {
        switch (this) {
            case SPADE:
                return "S";
            case CLUB:
                return "C";
            case DIAMOND:
                return "D";
            case HEART:
                return "H";
            default:
                return "_";
        }
    }
}
