/*
 * Gives pinches the same ending as pans by inheriting the unlock from PanStopTask.
 */
package com.rensalix.stage;

/** Runs once a pinch has settled: the board takes input again, as after a pan. */
public final class PinchStopTask extends PanStopTask {

    public PinchStopTask(GameBoardScreen<?, ?, ?, ?> screen) {
        super(screen);
    }
}
