package com.rensalix.serializable.tile;

/** The size of a board whose positions are COORDs. */
public interface DimensionType<COORD> {
}
