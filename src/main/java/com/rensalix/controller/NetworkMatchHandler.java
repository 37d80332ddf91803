/*
 * Gathers, as public fields, what handling an online match update takes. These are the shared
 * session, the state codec and the move decoder, which is GameController. They also include the
 * executor, held both as itself and as the NetworkPlayer that plays the opponent's moves, and a
 * live view of the local move history. The class does no work itself apart from recording the
 * match id.
 */
package com.rensalix.controller;

import com.rensalix.engine.GameSession;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.item.IndexedItem;
import com.rensalix.json.GameStateCodec;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.player.Match;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

import javax.inject.Provider;

/**
 * What an online match update needs: the session's match, the state codec, the local move
 * history, and the network player that plays the opponent's new moves.
 */
public class NetworkMatchHandler<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

    public final Provider<GameSession> sessionProvider;
    public final MoveExecutor<TYPE, COORD, DIM, MOVE> moveExecutor;
    public final EventBus<BoardEvent> eventBus;
    public final GameSession session;
    public final Logger logger;
    public final GameStateCodec<TwoPlayerBoardGameState<COORD, DIM, MOVE>> stateCodec;
    public final MoveDecoder<MOVE> moveDecoder;
    public final LocalGame localGame;
    public final NetworkPlayer networkPlayer;

    public NetworkMatchHandler(GameSession session, MoveExecutor<TYPE, COORD, DIM, MOVE> moveExecutor,
            EventBus<BoardEvent> eventBus, GameStateCodec<TwoPlayerBoardGameState<COORD, DIM, MOVE>> codec,
            MoveDecoder<MOVE> moveDecoder, LoggerFactory loggers) {
        // This provider always returns the same session that was passed in.
        this.sessionProvider = () -> session;
        this.moveExecutor = moveExecutor;
        this.eventBus = eventBus;
        this.session = session;
        this.logger = loggers.getLogger(NetworkMatchHandler.class);
        this.stateCodec = codec;
        this.moveDecoder = moveDecoder;
        // The game's getMoveHistory is called on every getMoves call, so the history includes
        // moves played after construction.
        this.localGame = new LocalGame(session.solitaire::getMoveHistory);
        // The opponent's moves are played through the executor, with the same legality checks and
        // autosave as the player's own moves.
        this.networkPlayer = moveExecutor;
    }

    public void setCurrentMatch(Match match) {
        // Only the id is stored here; GameController keeps its own match reference, set by start
        // and by load.
        session.matchId = match.id;
    }

    /** The moves played so far. */
    public interface History {
        List<?> getMoves();
    }

    /** The local game as the match sees it. */
    public static class LocalGame {
        public final History history;

        public LocalGame(History history) {
            this.history = history;
        }
    }

    /** Reads a state's full move list: its moves and those packed in its extra moves info. */
    public interface MoveDecoder<M> {
        List<M> decode(List<M> moves, String extraMovesInfo);
    }

    /** Plays an opponent's moves on the local game. */
    public interface NetworkPlayer {
        /**
         * Returns false when one of the moves is refused.
         */
        boolean applyMoves(Object localPlayer, String matchId, List<?> moves);
    }
}
