/*
 * Treats a tap as a release at its point, reusing TouchUpCallback with the screen's board input
 * handler.
 */
package com.rensalix.stage;

/**
 * A tap on the board from the gesture path, where the press has already reached the board input:
 * the tap releases it there. A release that finds no press is ignored, so a tap that the stage
 * also releases plays once.
 */
public final class TapCallback<C> extends TouchUpCallback<C> {

    public TapCallback(GameBoardScreen<?, ?, ?, ?> screen, int count) {
        super(screen.context.boardInput);
    }
}
