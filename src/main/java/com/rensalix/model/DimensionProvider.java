/*
 * Returns the current game's dimension, typed by its coordinate type.
 */
package com.rensalix.model;

import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/** Gives the running game's board dimension. */
public interface DimensionProvider<COORD extends Coordinate, DIM extends DimensionType<COORD>> {

    DIM getDimension();
}
