/*
 * Dagger provision factory passing through the SolitaireService from its provider on each get
 * call; a null result throws NullPointerException carrying the fixed message.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSolitaireServiceFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<SolitaireService> provider;

  public ProvideSolitaireServiceFactory(final SolitaireStore module, final Provider<SolitaireService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
