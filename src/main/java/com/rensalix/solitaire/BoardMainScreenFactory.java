/*
 * Supplies the main-screen set by asking the DefaultScreens provider on every get and returning
 * that object as BoardMainScreen.Screens.
 */
package com.rensalix.solitaire;

import com.rensalix.screen.BoardMainScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardMainScreenFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<BoardMainScreen.DefaultScreens> provider;

  public BoardMainScreenFactory(SolitaireStore module,
      Provider<BoardMainScreen.DefaultScreens> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (BoardMainScreen.Screens) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
