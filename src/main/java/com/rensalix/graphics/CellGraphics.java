package com.rensalix.graphics;

/** The graphics of the cells of a board. */
public interface CellGraphics<T> {
}
