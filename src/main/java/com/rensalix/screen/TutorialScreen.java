/*
 * Shows fixed Klondike rules as wrapped labels, one row each, followed by a Play button. The
 * button's action reads the actions field only when clicked, and only start sets that field. start
 * must therefore run before Play is pressed.
 */
package com.rensalix.screen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.actions.MenuActions;
import com.rensalix.engine.EventScheduler;
import com.rensalix.geometry.Size;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.skin.SkinProvider;
import com.rensalix.stage.TutorialCallback;

/** The tutorial: how Klondike is played, and a button back to the game once it is started. */
public class TutorialScreen extends SubScreen {

    private static final String[] LINES = {
        "Build the four foundations up by suit, from Ace to King.",
        "On the seven piles, lay cards down in alternating colours.",
        "Only a King goes onto an empty pile.",
        "Tap the stock to deal; an empty stock recycles the waste.",
        "Drag a card, or tap it, to move it; Undo takes a move back.",
    };

    private final Logger logger;
    private MenuActions actions;

    public TutorialScreen(LoggerFactory loggerFactory, AssetManager assets, Size frame, TutorialScreenConfig config) {
        super(new SkinProvider(), frame);
        logger = loggerFactory.getLogger(getClass());
        for (String line : LINES) {
            // Wrapped inside the screen's width: the dialog that shows it sizes it to its rows.
            final Label label = addLabel(line);
            label.setWrap(true);
            // With a frame 450 wide, each line wraps at 360.
            getCell(label).width(frame.width * 0.8f);
        }
        addButton("Play", () -> actions.returnToGame());
    }

    /** Starts the tutorial for the board screen's actions. */
    public void start(MenuActions actions, EventScheduler scheduler, TutorialCallback callback) {
        this.actions = actions;
        logger.info("Tutorial started");
    }
}
