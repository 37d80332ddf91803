/*
 * Supplies the board screen's size, in cells, as a TileSize.
 */
package com.rensalix.screen;

import com.rensalix.tile.TileSize;

/** The size of the board screen in cell units. */
public interface PositionSource {
    TileSize getPosition();
}
