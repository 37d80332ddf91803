/*
 * Declares every command the menu and its sub screens can send to the board screen. Because it
 * also extends Navigator, one implementation handles both the screen changes and the game actions,
 * such as undo, save, load and online play.
 */
package com.rensalix.actions;

import com.rensalix.navigation.Navigator;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/** What the menu and the sub screens can ask of the board screen. */
public interface MenuActions extends Navigator {
    void returnToGame();

    void openOptions();

    void showAchievements();

    void showLeaderboardById(String leaderboardId);

    void openOnePlayerSetup();

    void openTwoPlayerSetup();

    void toggleSound();

    void goBack();

    void setBackground(String path);

    void openStats();

    void undoMove();

    void startNewGame(TwoPlayerBoardGameSettings settings);

    void openGameServices();

    void openScores();

    void restartGame();

    void restartGameWithAi();

    void saveGame();

    void loadGame();

    void openGameList();

    void playOnline();

    void showInvitations();

    void surrender();

    void requestOnlineMatch();

    void showAllLeaderboards();

    void showTutorialPrompt();

    /**
     * Takes the tutorial's id and the work to run once that tutorial has ended.
     */
    void showTutorial(String tutorialId, Runnable runAfterTutorialEnded);
}
