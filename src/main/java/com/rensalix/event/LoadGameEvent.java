/*
 * A marker board event tagged GAME_LOADED; it carries none of the loaded data.
 */
package com.rensalix.event;

/** A saved game was loaded. */
public class LoadGameEvent extends BoardEvent {

    public LoadGameEvent() {
        super(BoardGameEventType.GAME_LOADED);
    }
}
