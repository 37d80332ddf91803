/*
 * A read view of the running game: the board grid plus a CurrentGame holder whose settings field
 * is public and mutable.
 */
package com.rensalix.game;

import com.rensalix.grid.Grid;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/** The running game as the input, the view and the HUD see it. */
public interface GameSession {
    Grid getBoard();

    CurrentGame current();

    /** The settings of the game being played. */
    class CurrentGame {
        public TwoPlayerBoardGameSettings settings;
    }
}
