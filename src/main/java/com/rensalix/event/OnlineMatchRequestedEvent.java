/*
 * A board event tagged QUICK_MATCH_CLICK, with no fields beyond that type.
 */
package com.rensalix.event;

/** The player asked for a quick online match. */
public class OnlineMatchRequestedEvent extends BoardEvent {

    public OnlineMatchRequestedEvent() {
        super(BoardGameEventType.QUICK_MATCH_CLICK);
    }
}
