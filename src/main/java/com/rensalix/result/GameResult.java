/*
 * Built only through two factories. won marks the game finished with a winner, which may be null
 * for a draw. undecided is unfinished with a null winner. Check isFinished before reading winner.
 */
package com.rensalix.result;

import com.rensalix.serializable.side.GameSide;

/** The outcome of a game: undecided, or finished with a winner (null for a draw). */
public final class GameResult {
    public final GameSide winner;
    private final boolean finished;

    private GameResult(boolean finished, GameSide winner) {
        this.finished = finished;
        this.winner = winner;
    }

    public static GameResult won(GameSide winner) {
        return new GameResult(true, winner);
    }

    public static GameResult undecided() {
        return new GameResult(false, null);
    }

    public boolean isFinished() {
        return finished;
    }
}
