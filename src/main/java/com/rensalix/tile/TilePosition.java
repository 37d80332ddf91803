/*
 * Immutable float row and column, built only through of(). Floats allow fractional positions
 * between cells.
 */
package com.rensalix.tile;

/** A position on the board in cell units: row and column, possibly between cells. */
public final class TilePosition {
    public final float row;
    public final float column;

    private TilePosition(float row, float column) {
        this.row = row;
        this.column = column;
    }

    public static TilePosition of(float row, float column) {
        return new TilePosition(row, column);
    }
}
