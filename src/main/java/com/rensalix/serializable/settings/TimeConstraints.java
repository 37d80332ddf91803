/*
 * A game started from a shared code uses TIME_INF.
 */
package com.rensalix.serializable.settings;

/** The time limit of a game: ten minutes or none. */
public enum TimeConstraints {
    TIME_10, TIME_INF
}
