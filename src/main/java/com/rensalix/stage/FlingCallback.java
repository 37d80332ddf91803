package com.rensalix.stage;

import com.rensalix.geometry.Point;
import com.rensalix.util.callback.BoardCallback;

/**
 * A fling that began on the board: the pressed cards are released where the touch began, so they
 * take their best move.
 */
public final class FlingCallback<C> implements BoardCallback<C, Point> {
    private final GameBoardScreen<?, ?, ?, ?> screen;

    public FlingCallback(GameBoardScreen<?, ?, ?, ?> screen, float velocityX, float velocityY) {
        this.screen = screen;
    }

    @Override
    public void call(C coordinate, Point point) {
        screen.context.boardInput.handleRelease(point);
    }
}
