package com.rensalix.input;

/** Turns touches on a board of coordinates T into moves; the board screen's input handler. */
public interface InputHandler<T> extends BoardInputHandler<T> {
}
