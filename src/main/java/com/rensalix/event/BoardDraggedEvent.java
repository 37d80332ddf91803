/*
 * An input-bus event carrying the drag position as two public, final integer coordinates.
 */
package com.rensalix.event;

/** The board was dragged to a position. */
public class BoardDraggedEvent extends InputEvent {

    public final int x;
    public final int y;

    public BoardDraggedEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
