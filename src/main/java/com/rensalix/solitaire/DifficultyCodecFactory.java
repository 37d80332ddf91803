/*
 * Dagger factory that builds a new DifficultyCodec on every get call, bound to the game state the
 * provider returns at that moment.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DifficultyCodecFactory implements Factory {
  private final Provider<SolitaireGameState> provider;

  public DifficultyCodecFactory(final Provider<SolitaireGameState> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new DifficultyCodec(provider.get());
  }
}
