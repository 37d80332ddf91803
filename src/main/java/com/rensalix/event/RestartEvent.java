package com.rensalix.event;

/** The game is (re)started; the next deal follows. */
public class RestartEvent extends GameEvent {
}
