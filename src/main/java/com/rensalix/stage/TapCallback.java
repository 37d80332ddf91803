package com.rensalix.stage;

import com.rensalix.geometry.Point;
import com.rensalix.util.callback.BoardCallback;

/**
 * A tap on the board from the gesture path, where the press has already reached the board input:
 * the tap releases it there. A release that finds no press is ignored, so a tap that the stage
 * also releases plays once.
 */
public final class TapCallback<C> implements BoardCallback<C, Point> {
    private final GameBoardScreen<?, ?, ?, ?> screen;

    public TapCallback(GameBoardScreen<?, ?, ?, ?> screen, int count) {
        this.screen = screen;
    }

    @Override
    public void call(C coordinate, Point point) {
        screen.context.boardInput.handleRelease(point);
    }
}
