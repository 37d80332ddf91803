/*
 * Holds no settings; it has only a default constructor.
 */
package com.rensalix.config;

/** The game's settings, in their defaults. */
public class GameConfig {
    public GameConfig() {
    }
}
