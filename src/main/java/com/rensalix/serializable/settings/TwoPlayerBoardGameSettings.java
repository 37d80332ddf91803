/*
 * Holds who plays a game and how. It is made through the two factories, or by a reader through the
 * no-arg constructor, and nothing here changes a value afterwards. Outside one-player games,
 * isHuman decides from the type alone. isAI is its exact negation, so every side is either human
 * or AI.
 */
package com.rensalix.serializable.settings;

import com.rensalix.serializable.side.GameSide;

/** The settings of a game: its type, the local player's side, the difficulty and the time limit. */
public final class TwoPlayerBoardGameSettings {
    /**
     * Not final, because the no-arg constructor leaves all four fields null until they are filled
     * from outside.
     */
    private GameSettingsType type;
    private GameSide side;
    private AIDifficulty difficulty;
    private TimeConstraints timeConstraints;

    /** For JSON reading. */
    private TwoPlayerBoardGameSettings() {
    }

    private TwoPlayerBoardGameSettings(GameSettingsType type, GameSide side, AIDifficulty difficulty,
            TimeConstraints timeConstraints) {
        this.type = type;
        this.side = side;
        this.difficulty = difficulty;
        this.timeConstraints = timeConstraints;
    }

    /** The player plays side against the AI of the difficulty. */
    public static TwoPlayerBoardGameSettings onePlayer(GameSide side, AIDifficulty difficulty,
            TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.ONE_PLAYER, side, difficulty, timeConstraints);
    }

    /** The local player plays side against a remote player; a match is dealt with the 3-card draw (MEDIUM). */
    public static TwoPlayerBoardGameSettings online(GameSide side, TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.NETWORK, side, AIDifficulty.MEDIUM, timeConstraints);
    }

    public GameSettingsType getType() {
        return type;
    }

    /** True for the player's side, and for both sides of a game with no AI. */
    public boolean isHuman(GameSide gameSide) {
        // Example: onePlayer(FIRST, EASY, TIME_10) makes FIRST human and SECOND AI, while
        // online(FIRST, TIME_INF) makes both sides human. Settings with a null type also count
        // every side as human.
        return type != GameSettingsType.ONE_PLAYER || gameSide == side;
    }

    public boolean isAI(GameSide gameSide) {
        return !isHuman(gameSide);
    }

    public AIDifficulty getDifficulty() {
        return difficulty;
    }
}
