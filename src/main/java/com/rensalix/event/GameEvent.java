package com.rensalix.event;

/** An event of the game's life cycle, posted on the game event bus. */
public class GameEvent implements Event {
}
