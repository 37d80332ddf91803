/*
 * Supplies the card Dealer by asking the ShuffledDeck provider on every get.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Dealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<ShuffledDeck> provider;

  public CardFactory(SolitaireStore module, Provider<ShuffledDeck> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (Dealer) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
