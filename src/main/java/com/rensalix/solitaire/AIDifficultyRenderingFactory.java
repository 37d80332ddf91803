/*
 * Supplies the AI difficulty rendering configurator by asking the DifficultyLabelRenderer provider
 * on every get and returning that object typed as AIDifficultyRenderingConfigurator.
 */
package com.rensalix.solitaire;

import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AIDifficultyRenderingFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<DifficultyLabelRenderer> provider;

  public AIDifficultyRenderingFactory(SolitaireStore module,
      Provider<DifficultyLabelRenderer> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (AIDifficultyRenderingConfigurator) Preconditions.checkNotNull(provider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
