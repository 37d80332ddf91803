/*
 * Links layout to rendering: the returned object is the layout factory itself, seen only through
 * the BoardRenderer type, so holders of the result depend only on that interface.
 */
package com.rensalix.solitaire;

import com.rensalix.render.BoardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BoardRenderer backed by BoardLayout.BoardLayoutFactory. The provider is asked again
 * on every get.
 */
public final class RenderingFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<BoardLayout.BoardLayoutFactory> provider;

  public RenderingFactory(SolitaireStore module, Provider<BoardLayout.BoardLayoutFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (BoardRenderer) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
