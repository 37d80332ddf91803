/*
 * Supplies the game engine by asking the SolitaireGame provider on every get and returning it
 * typed as GameEngine of Cell.
 */
package com.rensalix.solitaire;

import com.rensalix.engine.GameEngine;
import com.rensalix.serializable.tile.Cell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameEngineFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<SolitaireGame> provider;

  public GameEngineFactory(SolitaireStore module, Provider<SolitaireGame> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (GameEngine<Cell>) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
