/*
 * Dagger provision factory returning the cell grid list produced by its provider on each get call;
 * a null result throws NullPointerException carrying the fixed message instead of being passed on.
 */
package com.rensalix.solitaire;

import com.rensalix.game.GridCellList;
import com.rensalix.serializable.tile.Cell;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCellListFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<GridCellList<Cell>> provider;

  public ProvideCellListFactory(final SolitaireStore module, final Provider<GridCellList<Cell>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
