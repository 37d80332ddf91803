/*
 * Dagger provision factory that creates a new MenuPanel on every get call, so panels are never
 * shared between callers of get.
 */
package com.rensalix.solitaire;

import com.rensalix.screen.menu.MenuPanel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMenuPanelFactory implements Factory {
  private final SolitaireStore module;

  public ProvideMenuPanelFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new MenuPanel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
