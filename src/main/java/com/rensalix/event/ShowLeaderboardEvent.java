/*
 * A board event of type SHOW_LEADERBOARD that carries a Leaderboard object, whose equality rests
 * on its id alone.
 */
package com.rensalix.event;

import com.rensalix.gameservices.leaderboard.Leaderboard;

/** The player asked for a leaderboard. */
public class ShowLeaderboardEvent extends BoardEvent {

    public final Leaderboard leaderboard;

    public ShowLeaderboardEvent(Leaderboard leaderboard) {
        super(BoardGameEventType.SHOW_LEADERBOARD);
        this.leaderboard = leaderboard;
    }
}
