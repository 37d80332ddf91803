/*
 * Supplies desktop settings by asking the DesktopSettingsImpl provider on every get and returning
 * that object typed as the DesktopSettings interface.
 */
package com.rensalix.solitaire;

import com.rensalix.desktop.DesktopSettings;
import com.rensalix.desktop.DesktopSettingsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesktopSettingsFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<DesktopSettingsImpl> provider;

  public DesktopSettingsFactory(SolitaireStore module,
      Provider<DesktopSettingsImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (DesktopSettings) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
