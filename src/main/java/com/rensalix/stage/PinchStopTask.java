package com.rensalix.stage;

/** Runs once a pinch has settled: the board takes input again. */
public final class PinchStopTask implements Runnable {
    private final GameBoardScreen<?, ?, ?, ?> screen;

    public PinchStopTask(GameBoardScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.inputLocked = false;
    }
}
