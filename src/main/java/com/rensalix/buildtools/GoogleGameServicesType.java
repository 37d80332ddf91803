/*
 * Lists the game-services configurations; solitaire is the only one.
 */
package com.rensalix.buildtools;

/** Which game's entries the game services use. */
public enum GoogleGameServicesType {
    SOLITAIRE
}
