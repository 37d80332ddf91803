/*
 * Single accessor for the current game's two-player settings.
 */
package com.rensalix.model;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/** Gives the settings of the running game. */
public interface GameSettingsStore {

    TwoPlayerBoardGameSettings getSettings();
}
