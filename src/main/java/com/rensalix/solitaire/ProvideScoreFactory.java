/*
 * Dagger provision factory passing through the SolitaireScorer from its provider on each get call;
 * null throws NullPointerException with the fixed message.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideScoreFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<SolitaireScorer> provider;

  public ProvideScoreFactory(final SolitaireStore module, final Provider<SolitaireScorer> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
