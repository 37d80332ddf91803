/*
 * Stores the byte array as passed, without a copy, so later changes the caller makes to it show
 * through.
 */
package com.rensalix.gameservices;

/** A snapshot of a game to save; only its data is read (the local slots keep no name or session). */
public final class SavedGame {

    public final byte[] data;

    public SavedGame(String name, byte[] data, GameServicesSession session) {
        this.data = data;
    }
}
