package com.rensalix.event;

/** A released move was not legal. */
public class InvalidMoveEvent extends BoardEvent {
}
