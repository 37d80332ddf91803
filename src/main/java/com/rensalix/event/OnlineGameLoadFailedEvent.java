/*
 * A marker board event of type ONLINE_GAME_LOADED_FAILURE, the online counterpart of
 * LoadGameFailedEvent.
 */
package com.rensalix.event;

/** An online game could not be loaded. */
public class OnlineGameLoadFailedEvent extends BoardEvent {

    public OnlineGameLoadFailedEvent() {
        super(BoardGameEventType.ONLINE_GAME_LOADED_FAILURE);
    }
}
