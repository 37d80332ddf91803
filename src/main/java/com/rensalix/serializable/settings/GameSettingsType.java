/*
 * Only ONE_PLAYER hands a side to the AI; see isHuman.
 */
package com.rensalix.serializable.settings;

/** Who plays: one player, two players on one device, or a network match. */
public enum GameSettingsType {
    ONE_PLAYER, TWO_PLAYER, NETWORK
}
