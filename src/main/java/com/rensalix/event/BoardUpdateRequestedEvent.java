/*
 * A board event tagged BOARD_RESIZED, so type-based listeners treat a refresh as a resize.
 */
package com.rensalix.event;

/** The board view was refreshed and its layout must follow. */
public class BoardUpdateRequestedEvent extends BoardEvent {

    public BoardUpdateRequestedEvent() {
        super(BoardGameEventType.BOARD_RESIZED);
    }
}
