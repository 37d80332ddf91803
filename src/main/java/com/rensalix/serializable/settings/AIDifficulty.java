/*
 * Only two levels; an online game always gets MEDIUM.
 */
package com.rensalix.serializable.settings;

/** The difficulty of a one-player game: EASY is the 1-card draw, MEDIUM the 3-card draw. */
public enum AIDifficulty {
    EASY, MEDIUM
}
