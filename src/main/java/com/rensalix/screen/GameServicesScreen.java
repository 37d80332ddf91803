/*
 * Builds a sub screen of game service buttons that forward to the menu actions for the total score
 * board, all leaderboards and the achievements.
 */
package com.rensalix.screen;

import com.rensalix.actions.MenuActions;
import com.rensalix.gameservices.leaderboard.Leaderboard;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.skin.SkinProvider;

import external.PlatformBridge;
import external.ReviewPrompt;

/** The game services: the leaderboards and the achievements. */
public class GameServicesScreen extends SubScreen {

    public GameServicesScreen(Translator translator, AppPlatform platform, ReviewPrompt reviewPrompt,
            PlatformBridge platformBridge, MenuActions actions, Size frame) {
        // Styles itself from a SkinProvider it creates here rather than from one passed in.
        super(new SkinProvider(), frame);
        addLabel(translator.translate("board_common", "Game Services"));
        // A lambda is needed here because this action takes the leaderboard as an argument, unlike
        // the others bound by method reference.
        addButton(translator.translate("board_common", "Total Score"),
                () -> actions.showLeaderboard(Leaderboard.TOTAL_SCORE));
        addButton(translator.translate("board_common", "Leaderboards"), actions::showAllLeaderboards);
        addButton(translator.translate("board_common", "Achievements"), actions::showAchievements);
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }
}
