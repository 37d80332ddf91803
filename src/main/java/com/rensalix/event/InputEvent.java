package com.rensalix.event;

/** An input event of the board, posted on the input event bus. */
public class InputEvent implements Event {
}
