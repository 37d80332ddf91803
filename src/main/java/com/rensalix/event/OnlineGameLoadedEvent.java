/*
 * A marker board event of type ONLINE_GAME_LOADED, carrying none of the game's data.
 */
package com.rensalix.event;

/** An online game was loaded. */
public class OnlineGameLoadedEvent extends BoardEvent {

    public OnlineGameLoadedEvent() {
        super(BoardGameEventType.ONLINE_GAME_LOADED);
    }
}
