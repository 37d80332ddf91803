/*
 * A facade over the platform's game services. isOnlineSupported and supportsSavedGames report
 * which features this platform offers.
 */
package com.rensalix.gameservices;

import com.rensalix.gameservices.leaderboard.Leaderboard;

/** The platform's game services: leaderboards, achievements, saved games and online matches. */
public interface GameServices {

    boolean isOnlineSupported();

    void showAchievements();

    void showLeaderboard(Leaderboard leaderboard);

    void showAllLeaderboards();

    /** Submits a score; a leaderboard keeps the player's highest. */
    void submitScore(Leaderboard leaderboard, long score);

    /**
     * Reads the player's score on the leaderboard as a long, the same type submitScore takes.
     */
    long getScore(Leaderboard leaderboard);

    String getPlayerName();

    boolean supportsSavedGames();

    /**
     * One entry point for both directions; the request's load flag chooses between saving and
     * loading.
     */
    void openSavedGames(SavedGameRequest request);

    void playOnline();

    void showInvitations();

    void startQuickMatch();
}
