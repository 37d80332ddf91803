/*
 * Dagger provision factory that builds a new empty HudData object on every get call, giving each
 * caller its own instance.
 */
package com.rensalix.solitaire;

import com.rensalix.hud.data.HudData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDefaultSolitaireDataFactory implements Factory {
  private final SolitaireStore module;

  public ProvideDefaultSolitaireDataFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new HudData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
