/*
 * Supplies a ScreenTransition built with its no-argument constructor.
 */
package com.rensalix.solitaire;

import com.rensalix.screen.ScreenTransition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenTransitionFactory implements Factory {
  private final SolitaireStore module;

  public ScreenTransitionFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new ScreenTransition(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
