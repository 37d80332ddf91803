package com.rensalix.solitaire;

import com.rensalix.card.Dealer;
import com.rensalix.card.RandomDealer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new SolitaireGame from fresh Dealer and RandomDealer
 * instances.
 */
public final class
SolitaireGameProvider
implements Factory {
    private final Provider<Dealer> cardsProvider;
    private final Provider<RandomDealer> deckProvider;

    @Override
    public Object get() {
        return new SolitaireGame(
            this.cardsProvider.get(),
            this.deckProvider.get());
    }

    public SolitaireGameProvider(
        final Provider<Dealer> cardsProvider,
        final Provider<RandomDealer> deckProvider) {
        super();
        this.cardsProvider = cardsProvider;
        this.deckProvider = deckProvider;
    }
}
