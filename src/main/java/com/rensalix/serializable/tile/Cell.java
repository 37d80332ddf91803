/*
 * An immutable board position with value equality on row and column. Instances come only from of,
 * which makes a new one on every call.
 */
package com.rensalix.serializable.tile;

import com.rensalix.tile.Direction;

/** A row and column on the board. */
public final class Cell implements Coordinate {
    private final int row;
    private final int column;

    private Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static Cell of(int row, int column) {
        return new Cell(row, column);
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /** The neighbouring cell one step in the direction. */
    public Cell apply(Direction direction) {
        // There is no bounds check: from (0, 0), a direction with a rowStep of -1 gives (-1, 0).
        return of(row + direction.rowStep, column + direction.columnStep);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Cell && ((Cell) o).row == row && ((Cell) o).column == column;
    }

    @Override
    public int hashCode() {
        // Example: (1, 2) hashes to 33. (0, 31) and (1, 0) both hash to 31, and equals still tells
        // them apart.
        return row * 31 + column;
    }

    @Override
    public String toString() {
        return "(" + row + ", " + column + ")";
    }
}
