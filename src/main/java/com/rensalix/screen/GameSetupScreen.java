package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.rensalix.actions.MenuActions;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.skin.SkinProvider;

/**
 * The one-player setup: a new game drawing 1 card (EASY) or 3 cards (MEDIUM); the current game's
 * draw is shown checked.
 */
public class GameSetupScreen extends SubScreen {

    private TextButton oneCard;
    private TextButton threeCards;

    public GameSetupScreen(SkinProvider skins, Translator translator, MenuActions actions, Size frame) {
        this(skins, translator.translate("board_common", "One Player"), frame);
        oneCard = addButton(translator.translate("board_common", "Draw 1 card"),
                () -> actions.startNewGame(settings(AIDifficulty.EASY)));
        threeCards = addButton(translator.translate("board_common", "Draw 3 cards"),
                () -> actions.startNewGame(settings(AIDifficulty.MEDIUM)));
        oneCard.setProgrammaticChangeEvents(false);
        threeCards.setProgrammaticChangeEvents(false);
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }

    /** A setup screen with a title and the rows its subclass adds. */
    protected GameSetupScreen(SkinProvider skins, String title, Size frame) {
        super(skins, frame);
        addLabel(title);
    }

    /** Shows the settings of the current game. */
    public void applySettings(TwoPlayerBoardGameSettings settings) {
        if (oneCard != null) {
            oneCard.setChecked(settings.getDifficulty() == AIDifficulty.EASY);
            threeCards.setChecked(settings.getDifficulty() != AIDifficulty.EASY);
        }
    }

    private static TwoPlayerBoardGameSettings settings(AIDifficulty difficulty) {
        return TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, difficulty, TimeConstraints.TIME_INF);
    }
}
