/*
 * Dagger provision factory returning the single shared ScreenPositionProvider instance on every
 * call; it throws NullPointerException if that instance is null.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideScreenFactory implements Factory {
  private final SolitaireStore module;

  public ProvideScreenFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(ScreenPositionProvider.INSTANCE,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
