/*
 * A three-step touch contract: onTouchDown names the pressed coordinate, onDrag follows the point,
 * and handleRelease ends the gesture at the final point.
 */
package com.rensalix.input;

import com.rensalix.geometry.Point;
import com.rensalix.serializable.tile.Coordinate;

/**
 * Takes the touches on a board of coordinates C: a press on a coordinate, the drag that follows
 * and the release.
 */
public interface BoardInputHandler<C> {
    void onTouchDown(Coordinate coordinate, Point touchPoint);

    void onDrag(Point touchPoint);

    void handleRelease(Point touchPoint);
}
