/*
 * Supplies a GameConfig built with its no-argument constructor.
 */
package com.rensalix.solitaire;

import com.rensalix.config.GameConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameConfigFactory implements Factory {
  private final SolitaireStore module;

  public GameConfigFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new GameConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
