/*
 * Looks up the TileActor of a piece and the Point of a cell. showBoard displays a whole grid, and
 * applySetting takes one int.
 */
package com.rensalix.scene;

import com.rensalix.actor.TileActor;
import com.rensalix.geometry.Point;
import com.rensalix.grid.Grid;
import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.tile.Cell;

/** The actors of a board's pieces: one actor per piece, and the position of each cell. */
public interface BoardActors<T> {
    TileActor getActor(IndexedItem piece);

    Point getPosition(Cell cell);

    void showBoard(Grid board);

    void applySetting(int value);
}
