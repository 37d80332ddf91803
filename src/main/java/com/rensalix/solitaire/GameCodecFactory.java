/*
 * Supplies the game codec by asking the DifficultyCodec provider on every get and returning that
 * object typed as GameCodec.
 */
package com.rensalix.solitaire;

import com.rensalix.codec.GameCodec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameCodecFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<DifficultyCodec> provider;

  public GameCodecFactory(SolitaireStore module, Provider<DifficultyCodec> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (GameCodec) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
