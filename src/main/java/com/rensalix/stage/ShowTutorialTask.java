/*
 * Opens the tutorial under a fixed id and hands over returnToGame as the action that runs when the
 * tutorial ends.
 */
package com.rensalix.stage;

/** Shows the start tutorial over the board screen, which returns to the game when it ends. */
public final class ShowTutorialTask implements Runnable {
    /**
     * Package-private, so the stage classes share this one id.
     */
    static final String TUTORIAL_ID = "tutorial";
    private final GameBoardScreen<?, ?, ?, ?> screen;

    public ShowTutorialTask(GameBoardScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.showTutorial(TUTORIAL_ID, screen::returnToGame);
    }
}
