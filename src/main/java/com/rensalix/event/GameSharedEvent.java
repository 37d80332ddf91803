/*
 * A board event that only marks a share, tagged GAME_SHARING for type-based listeners.
 */
package com.rensalix.event;

/** The game is being shared. */
public class GameSharedEvent extends BoardEvent {

    public GameSharedEvent() {
        super(BoardGameEventType.GAME_SHARING);
    }
}
