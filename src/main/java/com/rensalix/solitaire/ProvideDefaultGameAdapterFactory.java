/*
 * Dagger provision factory that creates a fresh DefaultGameAdapter on every get call, so no two
 * callers of get share an adapter.
 */
package com.rensalix.solitaire;

import com.rensalix.game.DefaultGameAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDefaultGameAdapterFactory implements Factory {
  private final SolitaireStore module;

  public ProvideDefaultGameAdapterFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new DefaultGameAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
