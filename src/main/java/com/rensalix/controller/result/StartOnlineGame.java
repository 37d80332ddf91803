/*
 * Carries the settings, match id and match that a new online game starts with. They correspond to
 * the first three parameters of GameController.start.
 */
package com.rensalix.controller.result;

import com.rensalix.player.Match;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/** A match without data yet starts a new online game with these settings. */
public class StartOnlineGame {

    public final TwoPlayerBoardGameSettings settings;
    public final String matchId;
    public final Match match;

    public StartOnlineGame(TwoPlayerBoardGameSettings settings, String matchId, Match match) {
        this.settings = settings;
        this.matchId = matchId;
        this.match = match;
    }
}
