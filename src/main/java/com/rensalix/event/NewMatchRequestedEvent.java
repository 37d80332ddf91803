/*
 * Tagged SURRENDER_FAILED: the surrender did not end the match, so type-based listeners see it as
 * a failure.
 */
package com.rensalix.event;

/** A surrender outside the local turn: a new match is asked for instead. */
public class NewMatchRequestedEvent extends BoardEvent {

    public NewMatchRequestedEvent() {
        super(BoardGameEventType.SURRENDER_FAILED);
    }
}
