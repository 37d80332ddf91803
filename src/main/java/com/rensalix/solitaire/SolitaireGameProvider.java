/*
 * An injection factory that creates a new SolitaireGame on each get() from the current Dealer and
 * RandomDealer providers. The game has no board until a deal, restart or initial-deck move runs.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Dealer;
import com.rensalix.card.RandomDealer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class
SolitaireGameProvider
implements Factory {
    private final Provider<Dealer> dealerProvider;
    private final Provider<RandomDealer> randomDealerProvider;

    @Override
    public Object get() {
        return new SolitaireGame(
            this.dealerProvider.get(),
            this.randomDealerProvider.get());
    }

    public SolitaireGameProvider(
        final Provider<Dealer> dealerProvider,
        final Provider<RandomDealer> randomDealerProvider) {
        super();
        this.dealerProvider = dealerProvider;
        this.randomDealerProvider = randomDealerProvider;
    }
}
