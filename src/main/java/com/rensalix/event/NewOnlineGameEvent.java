/*
 * A board event of type NEW_ONLINE_GAME whose one field, autoMatchCount, is fixed when the event
 * is built.
 */
package com.rensalix.event;

/** An online game started; autoMatchCount is the number of auto-matched opponents. */
public class NewOnlineGameEvent extends BoardEvent {

    public final int autoMatchCount;

    public NewOnlineGameEvent(int autoMatchCount) {
        super(BoardGameEventType.NEW_ONLINE_GAME);
        this.autoMatchCount = autoMatchCount;
    }
}
