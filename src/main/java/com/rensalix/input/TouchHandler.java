package com.rensalix.input;

import com.rensalix.serializable.tile.Cell;

/** The touches on a board of cells: touch-down on a cell, drag, release. */
public interface TouchHandler extends InputHandler<Cell> {
}
