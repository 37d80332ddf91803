/*
 * A board event of type SHOW_LEADERBOARD_BY_ID that names the board by a raw id string rather than
 * by a Leaderboard.
 */
package com.rensalix.event;

/** The player asked for a leaderboard by its id. */
public class ShowLeaderboardByIdEvent extends BoardEvent {

    public final String leaderboardId;

    public ShowLeaderboardByIdEvent(String leaderboardId) {
        super(BoardGameEventType.SHOW_LEADERBOARD_BY_ID);
        this.leaderboardId = leaderboardId;
    }
}
