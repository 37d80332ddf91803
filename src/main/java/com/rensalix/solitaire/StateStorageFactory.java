/*
 * Supplies state storage by asking the SolitaireStateStorage provider on every get and returning
 * it typed as StateStorage of SolitaireSavedState.
 */
package com.rensalix.solitaire;

import com.rensalix.storage.StateStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateStorageFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<SolitaireStateStorage> provider;

  public StateStorageFactory(SolitaireStore module, Provider<SolitaireStateStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (StateStorage<SolitaireSavedState>) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
