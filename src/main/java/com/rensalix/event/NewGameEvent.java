/*
 * A marker board event of type NEW_GAME; it carries no settings for the game.
 */
package com.rensalix.event;

/** A new game was started. */
public class NewGameEvent extends BoardEvent {

    public NewGameEvent() {
        super(BoardGameEventType.NEW_GAME);
    }
}
