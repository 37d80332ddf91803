/*
 * Dagger provision factory creating a new DefaultPool on every get call; the null check cannot
 * fire for a constructor result.
 */
package com.rensalix.solitaire;

import com.rensalix.game.pool.DefaultPool;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDefaultPoolFactory implements Factory {
  private final SolitaireStore module;

  public ProvideDefaultPoolFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new DefaultPool(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
