/*
 * Supplies the main screen provider by wrapping the current BoardScreenProviders in a new
 * BoardScreenFactory.
 */
package com.rensalix.solitaire;

import com.rensalix.screen.BoardScreenProviders;
import com.rensalix.screen.MainScreenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenProviderFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<BoardScreenProviders> provider;

  public MainScreenProviderFactory(SolitaireStore module, Provider<BoardScreenProviders> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The providers bundle is fetched once per get and captured by the new factory, which reads
    // screen parts from it on every create.
    BoardScreenProviders screenDeps = provider.get();
    return (MainScreenProvider) Preconditions.checkNotNull(new BoardScreenFactory(screenDeps),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
