/*
 * Supplies cell graphics by asking the DefaultCellGraphics provider on every get and returning
 * that object as CellGraphics of Cell.
 */
package com.rensalix.solitaire;

import com.rensalix.graphics.CellGraphics;
import com.rensalix.graphics.DefaultCellGraphics;
import com.rensalix.serializable.tile.Cell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellGraphicsFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<DefaultCellGraphics<Cell>> provider;

  public CellGraphicsFactory(SolitaireStore module, Provider<DefaultCellGraphics<Cell>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (CellGraphics<Cell>) Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
