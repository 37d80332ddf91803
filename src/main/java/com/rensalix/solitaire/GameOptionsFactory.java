/*
 * Supplies a GameOptions built with its no-argument constructor.
 */
package com.rensalix.solitaire;

import com.rensalix.config.GameOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameOptionsFactory implements Factory {
  private final SolitaireStore module;

  public GameOptionsFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new GameOptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
