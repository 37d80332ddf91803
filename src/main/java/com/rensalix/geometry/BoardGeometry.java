/*
 * Maps between cells and board points: cell size and centers in one direction, and a touch point
 * back to a tile position in the other.
 */
package com.rensalix.geometry;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.tile.TilePosition;

/** Where the cells of a board lie on a board of a given size. */
public interface BoardGeometry {
    Size getCellSize();

    Point getCellCenter(Cell cell);

    TilePosition findCellAt(float x, float y);
}
