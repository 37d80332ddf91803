/*
 * Stores a board size as rows and columns with no range check. It is made through of, or left at 0
 * by 0 by the no-arg constructor until filled.
 */
package com.rensalix.serializable.tile;

/** A board of rows by columns cells. */
public final class Dimension implements DimensionType<Cell> {
    private int rows;
    private int columns;

    /** For JSON reading. */
    private Dimension() {
    }

    private Dimension(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public static Dimension of(int rows, int columns) {
        return new Dimension(rows, columns);
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }
}
