/*
 * Dagger provision factory returning the DefaultStageLayout from its provider on each get call; a
 * null result throws NullPointerException carrying the fixed message.
 */
package com.rensalix.solitaire;

import com.rensalix.stage.DefaultStageLayout;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStageLayoutFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<DefaultStageLayout> provider;

  public ProvideStageLayoutFactory(final SolitaireStore module, final Provider<DefaultStageLayout> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
