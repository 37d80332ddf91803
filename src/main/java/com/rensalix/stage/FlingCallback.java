/*
 * Treats a fling as a release: it reuses TouchUpCallback with the screen's board input handler, so
 * a fling ends the press.
 */
package com.rensalix.stage;

/**
 * A fling that began on the board: the pressed cards are released where the touch began, so they
 * take their best move.
 */
public final class FlingCallback<C> extends TouchUpCallback<C> {

    public FlingCallback(GameBoardScreen<?, ?, ?, ?> screen, float velocityX, float velocityY) {
        super(screen.context.boardInput);
    }
}
