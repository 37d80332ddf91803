/*
 * Supplies a MenuActions built with its no-argument constructor.
 */
package com.rensalix.solitaire;

import com.rensalix.screen.menu.MenuActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuActionsFactory implements Factory {
  private final SolitaireStore module;

  public MenuActionsFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new MenuActions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
