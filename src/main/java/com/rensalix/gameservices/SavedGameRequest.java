/*
 * An immutable bundle for one save or load. Carrying both callbacks lets a single openSavedGames
 * call serve either direction, with the load flag choosing which one applies.
 */
package com.rensalix.gameservices;

import java.util.function.Consumer;

/**
 * A save (load false) or load (load true) of a game: the snapshot to save, what runs once it is
 * saved, and what takes the data of a loaded game (the board screen's SaveLoadCallback, a
 * Consumer of the loaded bytes).
 */
public final class SavedGameRequest {

    public final SavedGame savedGame;
    public final Runnable onSynced;
    public final Consumer<byte[]> onLoaded;
    public final boolean load;

    /**
     * No argument is checked for null; each is stored exactly as passed.
     */
    public SavedGameRequest(SavedGame savedGame, Runnable onSynced, Consumer<byte[]> onLoaded, boolean load) {
        this.savedGame = savedGame;
        this.onSynced = onSynced;
        this.onLoaded = onLoaded;
        this.load = load;
    }
}
