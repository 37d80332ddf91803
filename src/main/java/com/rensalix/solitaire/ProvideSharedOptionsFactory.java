/*
 * Dagger provision factory returning the shared OptionSets.SHARED option set on every call; it
 * throws NullPointerException if that field is null.
 */
package com.rensalix.solitaire;

import com.rensalix.option.OptionSets;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSharedOptionsFactory implements Factory {
  private final SolitaireStore module;

  public ProvideSharedOptionsFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(OptionSets.SHARED, "Cannot return null from a non-@Nullable @Provides method");
  }
}
