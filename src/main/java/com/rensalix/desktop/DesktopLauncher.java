/*
 * Opens a 450 by 800 window titled Solitaire, hidden at first, and runs the game in it. main
 * passes the first command-line argument, if any, as a shared game code. create strips everything
 * up to the first question mark from that code and builds the game's wiring with
 * SolitaireComponent. It then shows the resulting screen, and a callback passed to the screen
 * makes the window visible.
 */
package com.rensalix.desktop;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.rensalix.solitaire.SolitaireComponent;

/**
 * Starts the game in a desktop window. The optional argument is a shared game's code: the query of the shared
 * link, or the whole link.
 */
public final class DesktopLauncher extends Game {
    private final String preferencesName;
    private final String gameCode;

    /** @param preferencesName the name of the preferences that keep the game's saves, scores and settings */
    public DesktopLauncher(String preferencesName, String gameCode) {
        this.preferencesName = preferencesName;
        this.gameCode = gameCode;
    }

    public static void main(String[] args) {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Solitaire");
        config.setWindowedMode(450, 800);
        config.setInitialVisible(false);
        new Lwjgl3Application(new DesktopLauncher("solitaire", args.length > 0 ? args[0] : null), config);
    }

    /** Builds the wiring and shows the main screen; the window appears once the screen is ready. */
    @Override
    public void create() {
        // indexOf returns -1 when there is no question mark, so substring(0) keeps the whole code.
        // With a question mark, only the part after it remains, so "x?abc" becomes "abc".
        final String code = gameCode == null ? null : gameCode.substring(gameCode.indexOf('?') + 1);
        setScreen(new SolitaireComponent(preferencesName).createScreen(code,
                () -> ((Lwjgl3Graphics) Gdx.graphics).getWindow().setVisible(true)));
    }
}
