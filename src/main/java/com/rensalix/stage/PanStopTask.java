/*
 * Clears the screen's inputLocked flag when run; PinchStopTask reuses this unchanged.
 */
package com.rensalix.stage;

/** Runs once a pan has settled: the board takes input again. */
public class PanStopTask implements Runnable {
    private final GameBoardScreen<?, ?, ?, ?> screen;

    public PanStopTask(GameBoardScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.inputLocked = false;
    }
}
