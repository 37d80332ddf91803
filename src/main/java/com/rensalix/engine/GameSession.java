/*
 * Holds the state that every part of the solitaire game shares. This covers the SolitaireGame, the
 * current settings, the online match id, the time profile, a surrender marker and the lock set
 * after an undo. The session also serves as the board model and the board: the game's cells form
 * its grid, and board coordinates are wrapped in grid cells. reset prepares it for a new game, and
 * isOver combines a surrender with the game's own result.
 */
package com.rensalix.engine;

import com.rensalix.board.Board;
import com.rensalix.card.Card;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.grid.Grid;
import com.rensalix.listener.BoardListener;
import com.rensalix.model.BoardModel;
import com.rensalix.model.DimensionProvider;
import com.rensalix.model.GameSettingsStore;
import com.rensalix.result.GameResult;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.solitaire.BoardCells;
import com.rensalix.solitaire.SolitaireGame;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The one running session of the solitaire game, shared by the controllers, the input, the view
 * and the HUD: the game, its settings, its online match id and the input lock.
 */
public class GameSession implements com.rensalix.game.GameSession, GameSettingsStore,
        BoardModel<Card, Cell, Dimension>, DimensionProvider<Cell, Dimension>, Board<Card, Cell, Dimension> {

    public boolean started;
    /** Set after an undo until the view is asked to show the board; no move is played meanwhile. */
    public boolean locked;
    /** A surrender ends the game: the other side wins. */
    public final Game game;
    /** The local player's side: the side the solitaire game plays. */
    public final Provider<GameSide> sideProvider;
    public final SolitaireGame solitaire;
    public String matchId;
    public TwoPlayerImmutableTimeProfile timeProfile;
    /**
     * The side that surrendered, or null. It is package-private and cleared by reset.
     */
    GameSide surrendered;
    private final CurrentGame current = new CurrentGame();
    private final List<BoardListener<Card, Cell, Dimension>> listeners = new ArrayList<>();

    public GameSession(SolitaireGame solitaire, TwoPlayerBoardGameSettings settings, EventBus<BoardEvent> events) {
        this.solitaire = solitaire;
        // The surrendering side is recorded first, so isOver is already true when the event is
        // posted. The event names the opponent as the winner and carries the current settings.
        this.game = side -> {
            surrendered = side;
            events.post(new TwoPlayerGameEndedEvent(GameResult.won(side.opponent()), current.settings));
        };
        // The local side is whichever side the solitaire game reports as the one to play.
        this.sideProvider = solitaire::getCurrentSide;
        this.current.settings = settings;
    }

    /** Starts the session over for a new game with these settings. */
    public void reset(TwoPlayerBoardGameSettings settings, String matchId) {
        current.settings = settings;
        this.matchId = matchId;
        // Clears the time profile and the surrender; load sets a time profile again after calling
        // this.
        this.timeProfile = null;
        this.surrendered = null;
    }

    /**
     * Busy means only that the undo lock is set.
     */
    public boolean isBusy() {
        return locked;
    }

    public boolean isOnline() {
        // Reads the settings held at the time of the call, so the answer changes after reset or
        // load.
        return current.settings.getType() == GameSettingsType.NETWORK;
    }

    public boolean isOver() {
        // A surrender ends the game even when the game's own result is not finished.
        return surrendered != null || solitaire.getResult().isFinished();
    }

    public String getCurrentMatchId() {
        return matchId;
    }

    public GameSide getLocalPlayer() {
        return sideProvider.get();
    }

    @Override
    public Grid getBoard() {
        return solitaire.getCells();
    }

    @Override
    public CurrentGame current() {
        return current;
    }

    @Override
    public TwoPlayerBoardGameSettings getSettings() {
        return current.settings;
    }

    @Override
    public Dimension getDimension() {
        // Taken from BoardCells regardless of the settings, so every game has the same dimension.
        return BoardCells.getBoardSize();
    }

    /** The board is the session itself: the game's cells, addressed by their board coordinates. */
    @Override
    public Board<Card, Cell, Dimension> getState() {
        return this;
    }

    @Override
    public Grid grid() {
        return getBoard();
    }

    @Override
    public Cell coordOf(com.rensalix.grid.Cell cell) {
        // Works only on cells created by cellAt; any other cell type fails the cast with a
        // ClassCastException.
        return ((GridCell) cell).coordinate;
    }

    @Override
    public com.rensalix.grid.Cell cellAt(Cell coordinate) {
        // Each call creates a new wrapper, so two cells for the same coordinate are different
        // objects. coordOf returns the wrapped coordinate.
        return new GridCell(coordinate);
    }

    @Override
    public void addListener(BoardListener<Card, Cell, Dimension> listener) {
        listeners.add(listener);
    }

    /** A cell of the grid at a board coordinate. */
    private static final class GridCell implements com.rensalix.grid.Cell {
        final Cell coordinate;

        GridCell(Cell coordinate) {
            this.coordinate = coordinate;
        }
    }

    /** The game as the online match sees it. */
    public interface Game {
        void surrenderForSide(GameSide side);
    }
}
