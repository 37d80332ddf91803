/*
 * Forwards the release of a touch to BoardInputHandler.handleRelease. TapCallback and
 * FlingCallback extend this class.
 */
package com.rensalix.stage;

import com.rensalix.geometry.Point;
import com.rensalix.input.BoardInputHandler;
import com.rensalix.util.callback.BoardCallback;

/** Hands the release of a touch on the board to the board input handler. */
public class TouchUpCallback<C> implements BoardCallback<C, Point> {
    private final BoardInputHandler<?> input;

    public TouchUpCallback(BoardInputHandler<?> input) {
        this.input = input;
    }

    @Override
    public void call(C coordinate, Point point) {
        // The board coordinate is dropped; only the release point is passed on.
        input.handleRelease(point);
    }
}
