/*
 * Dagger provision factory creating a new ScreenSettings object with default state on every get
 * call, so callers never share settings.
 */
package com.rensalix.solitaire;

import com.rensalix.screen.ScreenSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideScreenSettingsFactory implements Factory {
  private final SolitaireStore module;

  public ProvideScreenSettingsFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new ScreenSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
