/*
 * A life-cycle event on the game bus; it carries no fields, so listeners learn only that it
 * happened.
 */
package com.rensalix.engine;

import com.rensalix.event.GameEvent;

/** The game session has started; posted once. */
public class SessionStartedEvent extends GameEvent {

    public SessionStartedEvent(GameSession session) {
    }
}
