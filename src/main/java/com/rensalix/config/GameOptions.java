/*
 * Holds no options; it has only a default constructor.
 */
package com.rensalix.config;

/** The game's options, in their defaults. */
public class GameOptions {
    public GameOptions() {
    }
}
