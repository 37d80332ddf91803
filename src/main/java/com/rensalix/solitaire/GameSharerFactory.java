/*
 * Supplies the game sharer by asking the ShareGameAction provider on every get and returning that
 * object typed as GameSharer.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sharing.GameSharer;

public final class GameSharerFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<ShareGameAction> provider;

  public GameSharerFactory(SolitaireStore module, Provider<ShareGameAction> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (GameSharer) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
