package com.rensalix.timing;

/** The game's clock. */
public interface GameTimer {
}
