/*
 * A marker board event of type ONLINE_GAME_TURN_RECEIVED_FAILURE, with no details of the failure.
 */
package com.rensalix.event;

/** The opponent's moves could not be applied. */
public class MoveFailureEvent extends BoardEvent {

    public MoveFailureEvent() {
        super(BoardGameEventType.ONLINE_GAME_TURN_RECEIVED_FAILURE);
    }
}
