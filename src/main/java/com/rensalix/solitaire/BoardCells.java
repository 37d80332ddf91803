/*
 * Translates numbered foundations, piles, reserve slots and the waste cell into cells of a 20-row
 * by 8-column grid, and back. Row 0 holds foundations in columns 0-3, reserve slots in columns 4-6
 * and the waste cell in column 7. Piles use columns 0-6, with card depth z as rows 1-19. Numbers
 * passed in are 1-based and checked with Guava Preconditions, which throw IllegalArgumentException
 * when a number is out of range.
 */
package com.rensalix.solitaire;

import com.google.common.base.Preconditions;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

public final class BoardCells {

  public static Dimension getBoardSize() {
    return BOARD_SIZE;
  }

  public static Cell getFoundationCell(final int foundationNumber) {
    Preconditions.checkArgument(foundationNumber > 0 && foundationNumber <= getFoundationCount());
    return Cell.of(0, foundationNumber - 1);
  }

  public static int getFoundationCount() {
    return 4;
  }

  public static int getMaxRow() {
    return 19;
  }

  public static int getPileCount() {
    return 7;
  }

  public static Cell getPileCell(final int pileNumber, final int z) {
    Preconditions.checkArgument(pileNumber > 0 && pileNumber <= getPileCount());
    Preconditions.checkArgument(z > 0 && z <= getMaxRow());
    return Cell.of(z, pileNumber - 1);
  }

  public static boolean isFoundation(final Cell cellNumber) {
    return cellNumber.getRow() == 0 && cellNumber.getColumn() >= 0
        && cellNumber.getColumn() <= getFoundationCount() - 1;
  }

  public static boolean isPileCell(final Cell cellNumber) {
    // Any row above 0 counts as a pile cell; the column is not checked.
    return cellNumber.getRow() > 0;
  }

  public static int getPileIndex(final Cell cellNumber) {
    return cellNumber.getColumn() + 1;
  }

  public static int getCellRow(final Cell cellNumber) {
    return cellNumber.getRow();
  }

  public static Cell getWasteCell() {
    return Cell.of(0, getPileCount());
  }

  public static Cell getReserveCell(final int reserveNumber) {
    // Reserve 1 maps to column 6 and reserve 3 to column 4, so getWasteIndex on the returned cell
    // gives back reserveNumber.
    Preconditions.checkArgument(reserveNumber > 0 && reserveNumber <= 3);
    return Cell
        .of(0, getPileCount() - reserveNumber);
  }

  public static boolean isWasteCell(final Cell cellNumber) {
    // Only columns 4-6 of row 0 count here, the same cells getReserveCell returns; column 7, the
    // cell from getWasteCell, is not included.
    return cellNumber.getRow() == 0
        && 4 <= cellNumber.getColumn()
        && cellNumber.getColumn() <= 6;
  }

  public static int getWasteIndex(final Cell cellNumber) {
    return getPileCount() - cellNumber.getColumn();
  }

  public static int getFoundationIndex(final Cell cellNumber) {
    return cellNumber.getColumn() + 1;
  }

  /**
   * getMaxRow()+1 by getPileCount()+1 gives 20 by 8, so rows 0 to 19 and columns 0 to 7 hold every
   * cell the methods above return.
   */
  private static final Dimension BOARD_SIZE = Dimension
      .of(
          BoardCells.getMaxRow() + 1,
          BoardCells.getPileCount() + 1);
}
