/*
 * An immutable pair of a level number and its title, as LevelCalculator builds them.
 */
package com.rensalix.score;

/** A player's level: its number, from 1, and its title. */
public class PlayerLevel {

    public final int number;
    public final String title;

    public PlayerLevel(int number, String title) {
        this.number = number;
        this.title = title;
    }
}
