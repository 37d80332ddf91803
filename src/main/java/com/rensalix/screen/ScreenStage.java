/*
 * Keeps a stack of shown sub screens on a libGDX stage, with only the top one visible. Subclasses
 * add their screens hidden and then move between them with showScreen, back and switchToScreen.
 * All three end in display, which reveals the new top, raises it and logs it.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.analytics.Analytics;
import com.rensalix.config.AppConfig;
import com.rensalix.geometry.Bounds;

import java.util.ArrayList;
import java.util.List;

/**
 * A stage of sub screens, one shown at a time: showScreen opens a screen over the current one,
 * back returns to the one before, switchToScreen starts afresh from a screen. Each shown screen's
 * name is logged to the analytics. A null screen is taken and ignored.
 */
public abstract class ScreenStage extends Stage {

    protected Analytics analytics;
    protected boolean initialized;
    protected Bounds bounds;

    /** The screens opened, the current one last. */
    private final List<SubScreen> opened = new ArrayList<>();

    protected ScreenStage(AppConfig config, Viewport viewport, Bounds initialBounds) {
        super(viewport);
        this.analytics = config.getAnalytics();
        this.bounds = initialBounds;
    }

    /** Adds a screen to the stage, hidden until it is shown. */
    protected void addScreen(SubScreen screen) {
        if (screen != null) {
            screen.setVisible(false);
            addActor(screen);
        }
    }

    /** Shows a screen over the current one; a screen already open is returned to. */
    protected void showScreen(SubScreen screen) {
        // Showing the current screen again returns early, so it is not logged twice.
        if (screen == null || screen == getCurrentScreen()) {
            return;
        }
        // If the screen is already on the stack, it and every screen above it are popped and
        // hidden, so reopening it returns to that depth: with A, B, C open, showing A leaves an
        // empty stack before A is pushed again.
        int index = opened.indexOf(screen);
        while (index >= 0 && opened.size() > index) {
            opened.remove(opened.size() - 1).setVisible(false);
        }
        // Hides the screen now on top, since the new one is pushed over it.
        SubScreen current = getCurrentScreen();
        if (current != null) {
            current.setVisible(false);
        }
        opened.add(screen);
        display(screen);
    }

    /** Closes every open screen and shows this one. */
    protected void switchToScreen(SubScreen screen) {
        if (screen == null) {
            return;
        }
        for (SubScreen open : opened) {
            open.setVisible(false);
        }
        opened.clear();
        showScreen(screen);
    }

    protected SubScreen getCurrentScreen() {
        return opened.isEmpty() ? null : opened.get(opened.size() - 1);
    }

    /** Closes the current screen and shows the one before it; the first screen stays. */
    protected void back() {
        // With one screen or none open, back does nothing.
        if (opened.size() > 1) {
            opened.remove(opened.size() - 1).setVisible(false);
            display(getCurrentScreen());
        }
    }

    private void display(SubScreen screen) {
        screen.setVisible(true);
        // toFront draws the screen above the stage's other actors.
        screen.toFront();
        analytics.logScreen(screen.getName());
    }
}
