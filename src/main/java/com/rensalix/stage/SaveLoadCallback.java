/*
 * Passes the loaded save bytes to the board screen's loadGameData without changing them.
 */
package com.rensalix.stage;

import java.util.function.Consumer;

/** Takes the data of a loaded saved game and loads it on the board screen. */
public final class SaveLoadCallback implements Consumer<byte[]> {
    private final GameBoardScreen<?, ?, ?, ?> screen;

    public SaveLoadCallback(GameBoardScreen<?, ?, ?, ?> screen) {
        this.screen = screen;
    }

    @Override
    public void accept(byte[] data) {
        // The second argument is always null on this path.
        screen.loadGameData(data, null);
    }
}
