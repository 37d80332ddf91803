/*
 * A board event of type SCORE_SUBMITTED that records which leaderboard got the score; the score is
 * a long, the same type GameServices.submitScore takes.
 */
package com.rensalix.event;

/** A score was submitted to a leaderboard. */
public class ScoreSubmittedEvent extends BoardEvent {

    public final String leaderboard;
    public final long score;

    public ScoreSubmittedEvent(String leaderboard, long score) {
        super(BoardGameEventType.SCORE_SUBMITTED);
        this.leaderboard = leaderboard;
        this.score = score;
    }
}
