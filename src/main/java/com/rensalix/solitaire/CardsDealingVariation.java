/*
 * Lists the two dealing variations and how many cards each one turns: 1 or 3.
 */
package com.rensalix.solitaire;

public enum CardsDealingVariation {
    ONE_CARD(1), THREE_CARDS(3);

    final int count;

    CardsDealingVariation(int count) {
        this.count = count;
    }
}
