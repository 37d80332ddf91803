/*
 * Holds a row and column together with the cell at that position, all fixed at construction.
 */
package com.rensalix.solitaire;

import com.rensalix.serializable.tile.Cell;

public final class CellLocation {
  final int row;
  final int column;
  final Cell cell;

  public CellLocation(final int row, final int column, final Cell cell) {
    this.row = row;
    this.column = column;
    this.cell = cell;
  }
}
