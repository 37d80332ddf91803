package com.rensalix.event;

/** The screen is ready. */
public class ReadyEvent extends BoardEvent {

    public ReadyEvent() {
        super(BoardGameEventType.OTHER);
    }
}
