/*
 * Two navigation calls: return to the menu, or show one leaderboard.
 */
package com.rensalix.navigation;

import com.rensalix.gameservices.leaderboard.Leaderboard;

/** Opens the menu and the leaderboards (the board screen). */
public interface Navigator {
    void openMenu();

    void showLeaderboard(Leaderboard leaderboard);
}
