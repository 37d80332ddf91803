/*
 * opponent swaps the two values, so applying it twice returns the starting side.
 */
package com.rensalix.serializable.side;

/** A side of a two-player game; a one-player game plays FIRST. */
public enum GameSide {
    FIRST, SECOND;

    public GameSide opponent() {
        return this == FIRST ? SECOND : FIRST;
    }
}
