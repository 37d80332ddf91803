package com.rensalix.card;

/**
 * Color of a playing card, either red or black.
 */
public enum CardColor {
    RED, BLACK;

    public static final CardColor[] VALUES = CardColor.values();

    public static CardColor colorOf(CardSuit suit) {
        // Any suit other than heart or diamond is black; a null suit throws.
        switch (suit) {
            case HEART:
            case DIAMOND:
                return RED;
            default:
                return BLACK;
        }
    }
}
