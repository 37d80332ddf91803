/*
 * Forwards drags on the board to a BoardInputHandler.
 */
package com.rensalix.stage;

import com.rensalix.geometry.Point;
import com.rensalix.input.BoardInputHandler;
import com.rensalix.util.callback.BoardCallback;

/** Hands a drag on the board to the board input handler. */
public final class DragCallback<C> implements BoardCallback<C, Point> {
    private final BoardInputHandler<C> input;

    public DragCallback(BoardInputHandler<C> input) {
        this.input = input;
    }

    @Override
    public void call(C coordinate, Point point) {
        // Only the point reaches the handler. The board coordinate is dropped, so onDrag works
        // from the screen position alone.
        input.onDrag(point);
    }
}
