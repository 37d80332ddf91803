/*
 * Supplies game storage as a DefaultGameStorage typed through the GameStorage interface.
 */
package com.rensalix.solitaire;

import com.rensalix.storage.DefaultGameStorage;
import com.rensalix.storage.GameStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameStorageFactory implements Factory {
  private final SolitaireStore module;

  public GameStorageFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return (GameStorage) Preconditions.checkNotNull(new DefaultGameStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
