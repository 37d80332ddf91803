/*
 * Dagger provision factory building a new theme chooser button setting on each get call.
 */
package com.rensalix.solitaire;

import com.rensalix.platform.AppPlatform;
import com.rensalix.screen.UseThemeChooserButton;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideThemeChooserButtonFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<AppPlatform> provider;

  public ProvideThemeChooserButtonFactory(final SolitaireStore module,
      final Provider<AppPlatform> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    final AppPlatform appPlatform = provider.get();
    // The location is fixed to MENU for every call; the null check cannot fire because a
    // constructor never returns null.
    return Preconditions.checkNotNull(new UseThemeChooserButton(UseThemeChooserButton.Location.MENU),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
