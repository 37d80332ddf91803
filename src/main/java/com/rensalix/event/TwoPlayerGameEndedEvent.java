/*
 * A board event of type TWO_PLAYER_GAME_ENDED that bundles the game's result with the settings it
 * was played under. Both fields are public, final and set once, so a listener needs no session
 * lookup.
 */
package com.rensalix.event;

import com.rensalix.result.GameResult;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/** A game ended with its result, under its settings. */
public class TwoPlayerGameEndedEvent extends BoardEvent {

    public final GameResult result;
    public final TwoPlayerBoardGameSettings settings;

    public TwoPlayerGameEndedEvent(GameResult result, TwoPlayerBoardGameSettings settings) {
        super(BoardGameEventType.TWO_PLAYER_GAME_ENDED);
        this.result = result;
        this.settings = settings;
    }
}
