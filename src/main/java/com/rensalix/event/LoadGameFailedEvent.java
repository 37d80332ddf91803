/*
 * A marker board event tagged GAME_LOADED_FAILURE; it carries no cause of the failure.
 */
package com.rensalix.event;

/** A saved game could not be loaded. */
public class LoadGameFailedEvent extends BoardEvent {

    public LoadGameFailedEvent() {
        super(BoardGameEventType.GAME_LOADED_FAILURE);
    }
}
