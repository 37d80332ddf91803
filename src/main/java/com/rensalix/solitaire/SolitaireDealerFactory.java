/*
 * Supplies the dealing controller: each get fetches ScreenDependencies from the provider and
 * builds a new SolitaireDealingController from them.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolitaireDealerFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<ScreenDependencies> provider;

  public SolitaireDealerFactory(SolitaireStore module,
      Provider<ScreenDependencies> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The dependencies are fetched again on every call, so each controller is built from whatever
    // the provider yields at that moment.
    ScreenDependencies deps = provider.get();
    return Preconditions.checkNotNull(new SolitaireDealingController(deps),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
