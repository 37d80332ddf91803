/*
 * Immutable size in cell units. of() takes the height before the width, matching the field order.
 */
package com.rensalix.tile;

/** A size in cell units. */
public final class TileSize {
    public final float height;
    public final float width;

    private TileSize(float height, float width) {
        this.height = height;
        this.width = width;
    }

    public static TileSize of(float height, float width) {
        return new TileSize(height, width);
    }
}
