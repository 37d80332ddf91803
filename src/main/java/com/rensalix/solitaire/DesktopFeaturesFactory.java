/*
 * Supplies desktop features by asking the DesktopFeaturesImpl provider on every get and returning
 * that object typed as the DesktopFeatures interface.
 */
package com.rensalix.solitaire;

import com.rensalix.desktop.DesktopFeatures;
import com.rensalix.desktop.DesktopFeaturesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DesktopFeaturesFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<DesktopFeaturesImpl> provider;

  public DesktopFeaturesFactory(SolitaireStore module,
      Provider<DesktopFeaturesImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (DesktopFeatures) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
