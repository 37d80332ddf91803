/*
 * A marker board event of type ONLINE_GAME_TURN_RECEIVED_INVALID, kept separate from a failure to
 * apply moves.
 */
package com.rensalix.event;

/** The opponent's data could not be read. */
public class MoveFailureOpponentEvent extends BoardEvent {

    public MoveFailureOpponentEvent() {
        super(BoardGameEventType.ONLINE_GAME_TURN_RECEIVED_INVALID);
    }
}
