package com.rensalix.gameservices;

/** The player's signed-in session with the game services. */
public interface GameServicesSession {
}
