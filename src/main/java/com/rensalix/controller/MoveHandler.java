/*
 * Bundles, for the undo flow, references to shared objects: the session and its current game as
 * providers, the queue's own pending list, and the solitaire game. It also provides a cancel
 * action that clears the queue and resumes play, and an action that runs the executor's undo.
 */
package com.rensalix.controller;

import com.rensalix.engine.GameSession;
import com.rensalix.game.GameSession.CurrentGame;
import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.solitaire.SolitaireGameState;

import java.util.List;

import javax.inject.Provider;

/** What undo needs: the running game, the session, the held moves, and the game's own undo. */
public class MoveHandler<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

    public final Provider<CurrentGame> currentGame;
    public final Provider<GameSession> sessionProvider;
    public final List<MOVE> pendingMoves;
    public final SolitaireGameState game;
    public final AiPlayer aiPlayer;
    public final Runnable undoAction;

    public MoveHandler(GameSession session, MoveQueue<TYPE, COORD, DIM, MOVE> queue, MoveExecutor<TYPE, COORD, DIM, MOVE> executor) {
        this.currentGame = session::current;
        this.sessionProvider = () -> session;
        // This is the queue's own list, not a copy, so a change made through either reference is
        // seen through both.
        this.pendingMoves = queue.pending;
        this.game = session.solitaire;
        // Cancelling drops the held moves and unpauses the queue.
        this.aiPlayer = queue::clear;
        this.undoAction = executor::undo;
    }

    /** A player whose coming moves can be called off. */
    public interface AiPlayer {
        void cancel();
    }
}
