/*
 * The base of the board events. Each event carries a BoardGameEventType that is fixed when it is
 * built, and subclasses that pass no type of their own get OTHER.
 */
package com.rensalix.event;

/** An event of the board and its screens, posted on the board event bus. */
public class BoardEvent implements Event {

    private final BoardGameEventType type;

    public BoardEvent() {
        this(BoardGameEventType.OTHER);
    }

    protected BoardEvent(BoardGameEventType type) {
        this.type = type;
    }

    public BoardGameEventType type() {
        return type;
    }
}
