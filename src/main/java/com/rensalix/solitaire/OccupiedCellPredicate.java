/*
 * True for cells that findCellAt should skip: any empty cell except the waste cell, which stays
 * hittable even when empty.
 */
package com.rensalix.solitaire;

import com.google.common.base.Predicate;
import com.rensalix.serializable.tile.Cell;

final class OccupiedCellPredicate implements Predicate {

  @Override
  public final boolean apply(final Object input) {
    final Cell cell = (Cell) input;
    return !cell.equals(BoardCells.getWasteCell())
        && this.board.game.isCellEmpty(cell);
  }

  OccupiedCellPredicate(final BoardLayout board) {
    this.board = board;
  }

  private final BoardLayout board;
}
