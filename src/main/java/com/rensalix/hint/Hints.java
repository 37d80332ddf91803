/*
 * A holder that cannot be instantiated, for the nested Config built with its no-argument
 * constructor.
 */
package com.rensalix.hint;

/** Hints shown to the player. */
public final class Hints {
    private Hints() {
    }

    /** The settings of the hints, in their defaults. */
    public static class Config {
        public Config() {
        }
    }
}
