/*
 * Supplies a Hints.Config built with its no-argument constructor.
 */
package com.rensalix.solitaire;

import com.rensalix.hint.Hints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HintsConfigFactory implements Factory {
  private final SolitaireStore module;

  public HintsConfigFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new Hints.Config(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
