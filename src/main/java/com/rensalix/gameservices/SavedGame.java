package com.rensalix.gameservices;

/** A named snapshot of a game to save, with the session it is saved under. */
public final class SavedGame {

    public final String name;
    public final byte[] data;
    public final GameServicesSession session;

    public SavedGame(String name, byte[] data, GameServicesSession session) {
        this.name = name;
        this.data = data;
        this.session = session;
    }
}
