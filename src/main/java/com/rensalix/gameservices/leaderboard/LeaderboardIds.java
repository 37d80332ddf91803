/*
 * Builds a new Leaderboard on each call, with the difficulty name as its id; equal ids compare
 * equal.
 */
package com.rensalix.gameservices.leaderboard;

/** The leaderboard of each difficulty, by the difficulty's name. */
public final class LeaderboardIds {

    private LeaderboardIds() {
    }

    public static Leaderboard of(String difficultyName) {
        return new Leaderboard(difficultyName);
    }
}
