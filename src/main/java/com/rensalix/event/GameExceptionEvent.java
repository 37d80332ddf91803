/*
 * A board event of type GAME_EXCEPTION that carries a readable message together with the Throwable
 * behind it.
 */
package com.rensalix.event;

/** The game met an exception. */
public class GameExceptionEvent extends BoardEvent {

    public final String message;
    public final Throwable exception;

    public GameExceptionEvent(String message, Throwable exception) {
        super(BoardGameEventType.GAME_EXCEPTION);
        this.message = message;
        this.exception = exception;
    }
}
