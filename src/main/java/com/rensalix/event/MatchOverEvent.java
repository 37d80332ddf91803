/*
 * A board event tagged SURRENDER_SUCCEEDED; a surrender is how this match ends.
 */
package com.rensalix.event;

/** The online match ended by surrender. */
public class MatchOverEvent extends BoardEvent {

    public MatchOverEvent() {
        super(BoardGameEventType.SURRENDER_SUCCEEDED);
    }
}
