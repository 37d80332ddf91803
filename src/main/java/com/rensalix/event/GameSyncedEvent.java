/*
 * A marker board event tagged GAME_SAVED; it carries no saved data.
 */
package com.rensalix.event;

/** The game was saved to the game services. */
public class GameSyncedEvent extends BoardEvent {

    public GameSyncedEvent() {
        super(BoardGameEventType.GAME_SAVED);
    }
}
