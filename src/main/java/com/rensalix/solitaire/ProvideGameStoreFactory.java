/*
 * Dagger provision factory exposing the SolitaireGame from its provider as the game store; a null
 * result throws NullPointerException with the fixed message.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideGameStoreFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<SolitaireGame> provider;

  public ProvideGameStoreFactory(final SolitaireStore module, final Provider<SolitaireGame> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
