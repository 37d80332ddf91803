/*
 * Generic in both the coordinate type and the point type. DragCallback and TouchUpCallback use
 * Point.
 */
package com.rensalix.util.callback;

/** Called with a board coordinate and a point, e.g. for a touch on the board. */
public interface BoardCallback<C, P> {

    void call(C coordinate, P point);
}
