package com.rensalix.event;

/** The player leaves the game. */
public class GameLeaveEvent extends BoardEvent {
}
