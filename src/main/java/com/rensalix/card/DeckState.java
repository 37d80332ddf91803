package com.rensalix.card;

/**
 * Contains the current {@link Deck} and an optional seed for the next {@link Deck}.
 * <p>
 * If a seed is pending, refreshing deals a {@link Deck} shuffled with that seed; otherwise a
 * fresh {@link Deck} is dealt.
 */
public final class DeckState {

    private final Dealer freshSource, seededSource;

    public Deck deck;

    public Integer pendingSeed;

    public DeckState(Dealer freshSource, Dealer seededSource) {
        this.freshSource = freshSource;
        this.seededSource = seededSource;
    }

    public final void refresh(boolean forced) {
        // A forced refresh deals only when no deck exists yet; an unforced one always deals.
        if (!forced || deck == null) {
            if (pendingSeed != null) {
                seededSource.setSeed(pendingSeed.intValue());
                deck = seededSource.deal();
                // A pending seed applies to one deal only.
                pendingSeed = null;
            } else {
                deck = freshSource.deal();
            }
        }
    }
}
