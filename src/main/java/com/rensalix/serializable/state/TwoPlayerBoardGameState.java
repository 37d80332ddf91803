/*
 * Bundles one game's saved data as six final fields, set once by the constructor and read back
 * through getters. The generic parameters tie the board size type to its coordinate type and fix
 * the move type. In this program they are Cell, Dimension and SolitairePieceMove.
 */
package com.rensalix.serializable.state;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.util.List;

/** A saved game: its settings, clock, board size, moves, id and extra move information. */
public final class TwoPlayerBoardGameState<COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
    private final TwoPlayerBoardGameSettings gameSettings;
    private final TwoPlayerImmutableTimeProfile timeProfile;
    private final DIM dimension;
    private final List<MOVE> moves;
    private final String gameId;
    private final String extraMovesInfo;

    public TwoPlayerBoardGameState(TwoPlayerBoardGameSettings gameSettings, TwoPlayerImmutableTimeProfile timeProfile,
            DIM dimension, List<MOVE> moves, String gameId, String extraMovesInfo) {
        this.gameSettings = gameSettings;
        this.timeProfile = timeProfile;
        this.dimension = dimension;
        // The list is stored as passed, not copied, so the caller and getMoves share it, and a
        // change made through either shows up in the state.
        this.moves = moves;
        this.gameId = gameId;
        this.extraMovesInfo = extraMovesInfo;
    }

    public TwoPlayerBoardGameSettings getGameSettings() {
        return gameSettings;
    }

    public TwoPlayerImmutableTimeProfile getTimeProfile() {
        return timeProfile;
    }

    public DIM getDimension() {
        return dimension;
    }

    public List<MOVE> getMoves() {
        return moves;
    }

    public String getGameId() {
        return gameId;
    }

    public String getExtraMovesInfo() {
        return extraMovesInfo;
    }
}
