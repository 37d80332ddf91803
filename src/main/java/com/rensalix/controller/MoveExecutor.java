/*
 * Routes moves into the session's solitaire game. execute is the entry point for the player's
 * input: it parks moves in MoveQueue while play is paused and drops them while the session is
 * locked or the game is over. apply checks that a move is legal, plays it, autosaves through
 * GameController and posts the game-ended event once. applyMoves uses the same apply for an online
 * opponent's list of moves. The class also clears the session lock once a board update has been
 * requested after an undo.
 */
package com.rensalix.controller;

import com.rensalix.engine.EventScheduler;
import com.rensalix.engine.GameSession;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.BoardUpdateRequestedEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.EventFilters;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.solitaire.SolitaireGame;

import java.util.List;

/**
 * Plays moves on the session's game, the player's and the online opponent's: a legal move is
 * applied, the game is autosaved, and the game-ended event follows the move that finishes it.
 */
public class MoveExecutor<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
        implements com.rensalix.move.MoveExecutor<TYPE, MOVE>, NetworkMatchHandler.NetworkPlayer {

    public final GameSession session;
    public final EventScheduler scheduler;
    public final TurnTracker turnTracker;
    private final GameController<TYPE, COORD, DIM, MOVE> controller;
    private final MoveQueue<TYPE, COORD, DIM, MOVE> queue;
    private final EventBus<BoardEvent> events;

    public MoveExecutor(GameSession session, EventScheduler scheduler, GameController<TYPE, COORD, DIM, MOVE> controller,
            MoveQueue<TYPE, COORD, DIM, MOVE> queue, EventBus<BoardEvent> events) {
        this.session = session;
        this.scheduler = scheduler;
        this.controller = controller;
        this.queue = queue;
        this.events = events;
        // Compares the game's current side with the local side, which GameSession reads from the
        // same game's getCurrentSide.
        this.turnTracker = () -> session.solitaire.getCurrentSide() == session.sideProvider.get();
        // The lock set after an undo lasts until the view has been asked to show the board.
        events.register(EventFilters.filtered(event -> event instanceof BoardUpdateRequestedEvent, () -> session.locked = false));
    }

    /** Plays the player's move; while paused it is held in the queue, while locked or over it is dropped. */
    @Override
    public void execute(MOVE move) {
        // Moves made while paused are not checked here. They wait in the queue's pending list,
        // which MoveQueue.clear empties.
        if (queue.controller.state.paused) {
            queue.pending.add(move);
        } else if (!session.locked && !session.isOver()) {
            apply(move);
        }
    }

    /**
     * Applies a legal move, autosaves, and posts the game-ended event after the move that wins;
     * returns whether the move was legal. The view plays its part after a true result.
     */
    public boolean apply(MOVE move) {
        final SolitaireGame game = session.solitaire;
        if (!game.isValidMove(move)) {
            return false;
        }
        // The finished flag is read before the move, so the event is posted only for the move that
        // ends the game and not for any later one.
        final boolean wasFinished = game.getResult().isFinished();
        game.applyMove(move);
        // Autosave runs before the game-ended event, so the saved state already contains the
        // winning move.
        controller.autosave();
        if (!wasFinished && game.getResult().isFinished()) {
            events.post(new TwoPlayerGameEndedEvent(game.getResult(), session.getSettings()));
        }
        return true;
    }

    /** Takes back the last move through the game's undo. */
    public void undo() {
        // Autosaves only when the game's undo reports that a move was taken back.
        if (session.solitaire.undo()) {
            controller.autosave();
        }
    }

    /**
     * Replaces the session's time profile and changes nothing else.
     */
    public void applyTimeProfile(TwoPlayerImmutableTimeProfile timeProfile) {
        session.timeProfile = timeProfile;
    }

    /** Plays the opponent's moves in order; stops at the first illegal one and returns false. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean applyMoves(Object localPlayer, String matchId, List<?> moves) {
        // Moves before an illegal one stay applied and autosaved. localPlayer and matchId are not
        // used here.
        for (Object move : moves) {
            if (!apply((MOVE) move)) {
                return false;
            }
        }
        return true;
    }

    /** Says whose turn it is. */
    public interface TurnTracker {
        boolean isLocalTurn();
    }
}
