/*
 * Dagger provision factory passing through the SolitairePieceMover from its provider on each get
 * call; null throws NullPointerException with the fixed message.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePieceMoverFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<SolitairePieceMover> provider;

  public ProvidePieceMoverFactory(final SolitaireStore module, final Provider<SolitairePieceMover> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
