/*
 * A marker board event of type ONLINE_GAME_TURN_RECEIVED, the success counterpart of
 * MoveFailureEvent.
 */
package com.rensalix.event;

/** The opponent's moves were applied. */
public class MoveSuccessfulEvent extends BoardEvent {

    public MoveSuccessfulEvent() {
        super(BoardGameEventType.ONLINE_GAME_TURN_RECEIVED);
    }
}
