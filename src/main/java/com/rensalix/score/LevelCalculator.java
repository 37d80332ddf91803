/*
 * Negative scores count as 0, so they give level 1. A score of 2500 gives 2500 / 1000 = 2, plus 1,
 * which is level 3, titled "Level 3".
 */
package com.rensalix.score;

/** The player's level by total score: one level per {@link #LEVEL_SCORE} points. */
public class LevelCalculator {

    public static final int LEVEL_SCORE = 1000;

    public PlayerLevel levelFor(long score) {
        int number = (int) (Math.max(score, 0) / LEVEL_SCORE) + 1;
        return new PlayerLevel(number, "Level " + number);
    }

    /** The total score that completes the level. */
    public int scoreFor(PlayerLevel level) {
        // Level 3 gives 3000, the score at which levelFor starts returning level 4.
        return level.number * LEVEL_SCORE;
    }
}
