package com.rensalix.game;

/** The cells of a board grid. */
public interface GridCellList<T> {
}
