/*
 * Dagger provision factory that hands back whatever the CardImageNamer provider yields on each get
 * call; a null from the provider throws NullPointerException with the fixed message.
 */
package com.rensalix.solitaire;

import com.rensalix.card.CardImageNamer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCardSinkFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<CardImageNamer> provider;

  public ProvideCardSinkFactory(final SolitaireStore module, final Provider<CardImageNamer> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
