/*
 * A marker board event of type UNDO_CLICK, with no move attached.
 */
package com.rensalix.event;

/** The player asked to undo a move. */
public class UndoRequestedEvent extends BoardEvent {

    public UndoRequestedEvent() {
        super(BoardGameEventType.UNDO_CLICK);
    }
}
