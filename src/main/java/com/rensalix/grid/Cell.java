package com.rensalix.grid;

/** A cell object of a board's grid. */
public interface Cell {
}
