/*
 * Builds the menu as a two-column table: a title spanning both columns, six rows of paired
 * buttons, a full-width Share row, then the sound toggle beside Back. Every caption is translated
 * under board_common. Each button forwards to a menu action or to the share link, and the board
 * screen updates the sound button's text from outside.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.rensalix.BoardGameType;
import com.rensalix.actions.MenuActionConfig;
import com.rensalix.actions.MenuActions;
import com.rensalix.buildtools.AppSaleType;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.skin.SkinProvider;
import com.rensalix.stage.TutorialPromptSettings;
import com.rensalix.store.Store;

/** The menu: a button for each of the board screen's actions, two to a row, and Back. */
public class MenuScreen extends SubScreen {

    /** Toggles the sound; its text is the sound's state, set by the board screen. */
    public final TextButton soundButton;

    /**
     * Kept for addPair, which translates its captions after the constructor has run its own
     * lookups.
     */
    private final Translator translator;

    public MenuScreen(SkinProvider skins, Translator translator, AppPlatform platform, MenuActionConfig actionConfig,
            BoardGameType gameType, AppSaleType saleType, Style style, TutorialPromptSettings promptSettings,
            Buttons buttons, Links links, Callbacks callbacks, MenuOptions options, PlayerStats playerStats,
            Store store, UseThemeChooserButton themeButton, MenuActions actions, Size frame) {
        super(skins, frame);
        this.translator = translator;
        // colspan(2) makes the title fill both columns, and row() ends the row so the pairs start
        // below it.
        add(translator.translate("board_common", "Menu")).colspan(2).row();
        addPair("New Game", actions::restartGame, "Restart", actions::restartGameWithAi);
        addPair("One Player", actions::openOnePlayerSetup, "Two Players", actions::openTwoPlayerSetup);
        addPair("Save", actions::saveGame, "Load", actions::loadGame);
        addPair("Stats", actions::openStats, "Scores", actions::openScores);
        addPair("Game Services", actions::openGameServices, "Online", actions::openOptions);
        // The tutorial is told to return to the game when it ends, and the background is set to
        // the named image file.
        addPair("Tutorial", () -> actions.showTutorial("tutorial", actions::returnToGame),
                "Background", () -> actions.setBackground("background.jpg"));
        TextButton share = new TextButton(translator.translate("board_common", "Share"), getSkin());
        onChange(share, links::share);
        add(share).fillX().colspan(2).row();
        soundButton = new TextButton("", getSkin());
        onChange(soundButton, actions::toggleSound);
        // Left without row(), so Back lands in the same row as the sound toggle.
        add(soundButton).fillX();
        TextButton back = new TextButton(translator.translate("board_common", "Back"), getSkin());
        // Back here returns to the game directly instead of stepping back a screen.
        onChange(back, actions::returnToGame);
        add(back).fillX().row();
    }

    /**
     * Adds the left button and then the right with row(), so each call fills exactly one
     * two-column row; the texts passed in are translation keys, not final captions.
     */
    private void addPair(String leftText, Runnable leftAction, String rightText, Runnable rightAction) {
        TextButton left = new TextButton(translator.translate("board_common", leftText), getSkin());
        onChange(left, leftAction);
        add(left).fillX();
        TextButton right = new TextButton(translator.translate("board_common", rightText), getSkin());
        onChange(right, rightAction);
        add(right).fillX().row();
    }

    /** The look of the menu (the plain menu has no settings). */
    public interface Style {
    }

    /** The menu's optional buttons (the plain menu shows them all). */
    public interface Buttons {
    }

    /** The menu's outside links: sharing the game. */
    public interface Links {
        void share();
    }

    /** What the menu and stats screens report to (the plain screens report nothing). */
    public interface Callbacks {
    }
}
