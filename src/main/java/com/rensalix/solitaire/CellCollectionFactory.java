/*
 * Supplies the cell input handler by asking the SolitaireInputHandler provider on every get and
 * returning it typed as InputHandler of Cell.
 */
package com.rensalix.solitaire;

import com.rensalix.input.InputHandler;
import com.rensalix.serializable.tile.Cell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellCollectionFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<SolitaireInputHandler> provider;

  public CellCollectionFactory(SolitaireStore module,
      Provider<SolitaireInputHandler> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (InputHandler<Cell>) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
