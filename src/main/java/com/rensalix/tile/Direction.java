/*
 * Each constant carries a row step and a column step. UP adds one row and keeps the column.
 */
package com.rensalix.tile;

/** A step from one cell to its neighbour; UP is the next row of a pile (row + 1). */
public enum Direction {
    UP(1, 0);

    public final int rowStep;
    public final int columnStep;

    Direction(int rowStep, int columnStep) {
        this.rowStep = rowStep;
        this.columnStep = columnStep;
    }
}
