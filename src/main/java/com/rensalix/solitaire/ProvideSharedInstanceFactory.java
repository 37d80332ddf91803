/*
 * Dagger provision factory returning the single shared SharedCallbackHolder instance on every
 * call; it throws NullPointerException if that is null.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSharedInstanceFactory implements Factory {
  private final SolitaireStore module;

  public ProvideSharedInstanceFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(SharedCallbackHolder.INSTANCE,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
