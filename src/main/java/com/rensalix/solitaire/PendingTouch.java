/*
 * A mutable holder; its three fields are null until a touch-down fills them.
 */
package com.rensalix.solitaire;

import com.rensalix.geometry.Point;
import com.rensalix.serializable.tile.Cell;

/** The touch-down that the next drag and release belong to. */
final class PendingTouch {
    PileInfo pileInfo;
    Point touchPoint;
    Cell cell;
}
