/*
 * Supplies the board size by reading BoardCells.getBoardSize on every get.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DimensionFactory implements Factory {
  private final SolitaireStore module;

  public DimensionFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(BoardCells.getBoardSize(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
