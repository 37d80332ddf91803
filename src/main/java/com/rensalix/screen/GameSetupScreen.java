/*
 * Builds the one-player setup screen as a column of toggle buttons, one per offered difficulty,
 * each starting a fresh one-player game at that difficulty. The buttons are kept by difficulty so
 * applySettings can check the one that matches the running game. The protected constructor lets
 * subclasses reuse the title row and add their own rows.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.rensalix.actions.MenuActions;
import com.rensalix.ai.DifficultyOptions;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.skin.SkinProvider;

import java.util.EnumMap;
import java.util.Map;

/**
 * The one-player setup: a new game at each of the offered difficulties (the draw: EASY draws 1 card,
 * MEDIUM 3); the current game's is shown checked.
 */
public class GameSetupScreen extends SubScreen {

    /**
     * EnumMap keeps the buttons in the enum's declaration order, whatever order they were added
     * in.
     */
    private final Map<AIDifficulty, TextButton> draws = new EnumMap<>(AIDifficulty.class);

    /** One button for each difficulty of the options, named by the renderer, and Back. */
    public GameSetupScreen(SkinProvider skins, Translator translator, DifficultyOptions options,
            AIDifficultyRenderingConfigurator names, MenuActions actions, Size frame) {
        this(skins, translator.translate("board_common", "One Player"), frame);
        for (AIDifficulty difficulty : options.difficulties) {
            // Each click builds new settings from the captured difficulty, so the buttons share no
            // settings object.
            final TextButton draw = addButton(names.getDescription(difficulty),
                    () -> actions.startNewGame(settings(difficulty)));
            // With programmatic change events off, setChecked from applySettings does not fire the
            // button's change listener, so showing the current difficulty never starts a new game.
            draw.setProgrammaticChangeEvents(false);
            // The skin must define a TextButtonStyle named toggle, or Skin.get throws.
            draw.setStyle(getSkin().get("toggle", TextButton.TextButtonStyle.class));
            draws.put(difficulty, draw);
        }
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }

    /** A setup screen with a title and the rows its subclass adds. */
    protected GameSetupScreen(SkinProvider skins, String title, Size frame) {
        super(skins, frame);
        addLabel(title);
    }

    /** Shows the settings of the current game. */
    public void applySettings(TwoPlayerBoardGameSettings settings) {
        // Only the button whose difficulty equals the game's is checked and all others are
        // cleared; if that difficulty is not offered, no button stays checked.
        draws.forEach((difficulty, draw) -> draw.setChecked(difficulty == settings.getDifficulty()));
    }

    private static TwoPlayerBoardGameSettings settings(AIDifficulty difficulty) {
        return TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, difficulty, TimeConstraints.TIME_INF);
    }
}
