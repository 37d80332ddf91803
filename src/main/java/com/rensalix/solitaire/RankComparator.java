/*
 * Orders Triple entries by the rank of the Card in their second slot, lowest first. SolitaireGame
 * sorts its auto-win fly moves with it.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.tuple.Triple;

import java.util.Comparator;

final class RankComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        final Triple pair1 = (Triple) o1;
        final Triple pair2 = (Triple) o2;
        final int r1 = ((Card) pair1.second).rank;
        final int r2 = ((Card) pair2.second).rank;
        // For example, ranks 3 and 11 give -1, and equal ranks give 0.
        return r1 < r2 ? -1 : r1 == r2 ? 0 : 1;
    }

    /**
     * A shared stateless instance; the private constructor keeps it the only one.
     */
    static final Comparator BY_RANK = new RankComparator();

    private RankComparator() {}
}
