package com.rensalix.grid;

import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.tile.Cell;

/** The pieces on a board by cell. */
public interface Grid {
    /** The top piece at the cell, or null. */
    IndexedItem getPiece(Cell cell);
}
