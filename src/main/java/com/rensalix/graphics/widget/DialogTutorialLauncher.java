/*
 * Opens a tutorial in a scene2d Dialog on the board stage. launch builds a TutorialScreen sized to
 * the stage and starts it. It then wraps the tutorial in a dark dialog styled from the skin, and
 * shows it. The first ChangeEvent that reaches the dialog removes it and runs the follow-up task.
 * The injected services are used only to build each tutorial.
 */
package com.rensalix.graphics.widget;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.rensalix.actions.MenuActions;
import com.rensalix.engine.EventScheduler;
import com.rensalix.geometry.Size;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.screen.TutorialScreen;
import com.rensalix.screen.TutorialScreenConfig;
import com.rensalix.skin.SkinProvider;
import com.rensalix.stage.TutorialCallback;

/**
 * Shows the tutorial screen in a dialog over the board screen (a stage), which holds the board's
 * touches while it is open. Its button closes the dialog, then the task after the tutorial runs.
 */
public final class DialogTutorialLauncher implements TutorialLauncher {
    private final LoggerFactory loggers;
    private final AssetManager assets;
    private final EventScheduler scheduler;
    private final SkinProvider skins;

    public DialogTutorialLauncher(LoggerFactory loggers, AssetManager assets, EventScheduler scheduler,
            SkinProvider skins) {
        this.loggers = loggers;
        this.assets = assets;
        this.scheduler = scheduler;
        this.skins = skins;
    }

    @Override
    public void launch(MenuActions screen, String tutorialId, Runnable runAfterTutorialEnded) {
        // The MenuActions passed in must also be a Stage, or this cast throws ClassCastException.
        final Stage stage = (Stage) screen;
        // The tutorial takes the stage's size at launch; later resizes are not followed here.
        final TutorialScreen tutorial = new TutorialScreen(loggers, assets, Size.of(stage.getWidth(), stage.getHeight()),
                new TutorialScreenConfig(true));
        // The tutorial is started before it is added to the dialog, so it is already running when
        // the dialog appears.
        tutorial.start(screen, scheduler, TutorialCallback.INSTANCE);
        // Text uses the skin's BitmapFont in white, over the skin's white drawable tinted dark
        // gray.
        final Window.WindowStyle style = new Window.WindowStyle(skins.getSkin().get(BitmapFont.class), Color.WHITE,
                skins.getSkin().newDrawable("white", Color.DARK_GRAY));
        final Dialog dialog = new Dialog("", style);
        dialog.getContentTable().add(tutorial);
        // The tutorial's button posts a change event, which bubbles up to the dialog.
        dialog.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Any change event from inside the dialog closes it; remove detaches the dialog
                // from the stage.
                dialog.remove();
                // A null task is allowed, and then the dialog simply closes.
                if (runAfterTutorialEnded != null) {
                    runAfterTutorialEnded.run();
                }
            }
        });
        // Dialog.show adds the dialog to the stage and centers it.
        dialog.show(stage);
    }
}
