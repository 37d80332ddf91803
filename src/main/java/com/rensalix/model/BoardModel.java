/*
 * Exposes the current board, typed by its item, coordinate and dimension types, for the view to
 * read.
 */
package com.rensalix.model;

import com.rensalix.board.Board;
import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/** Gives the running game's board to the view. */
public interface BoardModel<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>> {

    Board<TYPE, COORD, DIM> getState();
}
