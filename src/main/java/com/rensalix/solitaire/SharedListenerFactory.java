/*
 * Supplies the GameListener held by SharedListenerHolder, so every get returns that same instance.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedListenerFactory implements Factory {
  private final SolitaireStore module;

  public SharedListenerFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(SharedListenerHolder.INSTANCE, "Cannot return null from a non-@Nullable @Provides method");
  }
}
