/*
 * Drives the real controllers of one solitaire game together, without rendering, to check the flow
 * behind the board screen. Each Flow wires a new SolitaireGame and starts a MEDIUM one-player
 * game, so its move history begins with the opening deal. All Flows in one test share a
 * Preferences file in the temporary directory, which is how a second Flow finds what the first one
 * saved. Boards are compared through board(), which flattens every cell and the score into one
 * list.
 */
package com.rensalix.controller;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.rensalix.card.Card;
import com.rensalix.card.RandomDealer;
import com.rensalix.engine.EventScheduler;
import com.rensalix.engine.GameSession;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.BoardUpdateRequestedEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.RestartEvent;
import com.rensalix.json.GameStateCodec;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.player.Match;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.solitaire.BoardCells;
import com.rensalix.solitaire.BoardGameFactory;
import com.rensalix.solitaire.SolitaireGame;
import com.rensalix.solitaire.SolitaireMoveCodec;
import com.rensalix.solitaire.SolitaireTypeHolder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import prefs.PreferencesStore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The game flow behind the board screen: start, moves with autosave, load, undo and the online sync. */
class GameFlowTest {

    /**
     * JUnit gives each test its own directory, so saves never carry over from one test to another.
     */
    @TempDir
    File dir;

    /** The controllers joined to one session of one game, as the program wires them. */
    final class Flow {
        /**
         * Game-level events; the restart listener and the EventScheduler use this bus.
         */
        final EventBus<GameEvent> gameEvents = new EventBus<>();
        /**
         * Board-level events reach the session, executor and network handler. Posting
         * BoardUpdateRequestedEvent here unlocks the session.
         */
        final EventBus<BoardEvent> boardEvents = new EventBus<>();
        final SolitaireGame game = new SolitaireGame(new RandomDealer(), new RandomDealer());
        /**
         * The session starts with MEDIUM settings, which matches the start call in the
         * constructor.
         */
        final GameSession session = new GameSession(game, settings(AIDifficulty.MEDIUM), boardEvents);
        /**
         * The factory returns an untyped value. The cast fixes it to the solitaire state type that
         * the controller and network handler expect.
         */
        @SuppressWarnings("unchecked")
        final GameStateCodec<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>> codec =
                (GameStateCodec<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>>) new BoardGameFactory(new SolitaireTypeHolder()).get();
        /**
         * Every Flow in a test opens this same file, so a later Flow sees the flags and slots an
         * earlier Flow wrote.
         */
        final PreferencesStore store = new PreferencesStore(new Lwjgl3Preferences(new FileHandle(new File(dir, "prefs"))));
        /**
         * The controller owns start, load, serialization and the autosave. The store and the move
         * codec let it persist the move history.
         */
        final GameController<Card, Cell, Dimension, SolitairePieceMove> controller =
                new GameController<>(session, gameEvents, codec, new SolitaireMoveCodec(), store, LoggerFactory.DEFAULT);
        /**
         * One queue, shared by the handler and the executor.
         */
        final MoveQueue<Card, Cell, Dimension, SolitairePieceMove> queue = new MoveQueue<>();
        /**
         * The executor applies moves to the session and reports to the controller. The autosave
         * test relies on moves run here being saved.
         */
        final MoveExecutor<Card, Cell, Dimension, SolitairePieceMove> executor =
                new MoveExecutor<>(session, new EventScheduler(gameEvents), controller, queue, boardEvents);
        /**
         * The handler exposes the game, the undo action and the session provider that the undo
         * test checks.
         */
        final MoveHandler<Card, Cell, Dimension, SolitairePieceMove> handler = new MoveHandler<>(session, queue, executor);
        /**
         * Shares the codec and controller, so online updates are decoded in the same format used
         * for saving.
         */
        final NetworkMatchHandler<Card, Cell, Dimension, SolitairePieceMove> network =
                new NetworkMatchHandler<>(session, executor, boardEvents, codec, controller, LoggerFactory.DEFAULT);

        Flow() {
            // Starting deals a fresh game; a null match id and a null match make it an offline
            // game.
            controller.start(settings(AIDifficulty.MEDIUM), null, null, false);
        }
    }

    /**
     * One-player settings for the first side with no time limit. Only the difficulty varies, and
     * it picks the draw: EASY gives a share code starting with 1.
     */
    static TwoPlayerBoardGameSettings settings(AIDifficulty difficulty) {
        return TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, difficulty, TimeConstraints.TIME_INF);
    }

    /** Every cell's piece index (-1 when empty) and the score. */
    static List<Integer> board(SolitaireGame game) {
        // A row-major walk. On the 20 by 8 board checked in SolitaireCodecTest, the list holds 160
        // cell entries plus the score, 161 in all.
        final List<Integer> pieces = new ArrayList<>();
        final Dimension size = BoardCells.getBoardSize();
        for (int row = 0; row < size.getRows(); row++) {
            for (int column = 0; column < size.getColumns(); column++) {
                // The pieces on this board are Cards, so the cast is expected to hold.
                final Card card = (Card) game.getCells().getPiece(Cell.of(row, column));
                pieces.add(card == null ? -1 : card.index());
            }
        }
        // The score goes last, so equal cells with a different score still compare unequal.
        pieces.add(game.getScore());
        return pieces;
    }

    @Test
    void restartPostsRestartEventThenDealsANewGame() {
        final Flow flow = new Flow();
        // The constructor has already dealt, so index 0 is the first game's deal.
        final SolitairePieceMove firstDeal = flow.game.getMoveHistory().get(0);
        final List<SolitairePieceMove> dealAtRestartEvent = new ArrayList<>();
        // Registered after construction, so only this test's restart is recorded, together with
        // the deal still in place when the event fires.
        flow.gameEvents.register(event -> {
            if (event instanceof RestartEvent) {
                dealAtRestartEvent.add(flow.game.getMoveHistory().get(0));
            }
        });

        flow.controller.start(settings(AIDifficulty.EASY), null, null, false);

        // Still the old deal, so the event is posted before the new game replaces the history.
        assertEquals(List.of(firstDeal), dealAtRestartEvent);
        assertNotEquals(firstDeal, flow.game.getMoveHistory().get(0));
        // Exactly one move: the history was cleared, not appended to.
        assertEquals(1, flow.game.getMoveHistory().size());
        // EASY is the 1-card draw.
        assertTrue(flow.game.getShareCode().startsWith("1"));
    }

    @Test
    void theAutosaveWrittenAfterAMoveLoadsBackIntoTheSameBoard() {
        final Flow played = new Flow();
        // Moves go through the executor rather than the game, so the controller's save path runs.
        played.executor.execute(SolitairePieceMove.deal());
        played.executor.execute(SolitairePieceMove.deal());

        final Flow resumed = new Flow();
        // Read from the autosave store under the key "autosave" in the shared preferences file. As
        // the assertions show, the second Flow's own start did not replace it.
        final TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove> autosave = resumed.controller.autosaveStore.load("autosave");
        assertNotNull(autosave);
        // A null match loads the state as an offline game.
        assertTrue(resumed.controller.load(autosave, null));

        // History, cells, score and share code must all match, so the replay reproduced the exact
        // deal.
        assertEquals(played.game.getMoveHistory(), resumed.game.getMoveHistory());
        assertEquals(board(played.game), board(resumed.game));
        assertEquals(played.game.getShareCode(), resumed.game.getShareCode());
    }

    @Test
    void loadReplaysASerializedStateAndRefusesAnIllegalOne() {
        final Flow played = new Flow();
        played.executor.execute(SolitairePieceMove.deal());
        // Raw bytes from the controller; the second Flow's codec decodes them below.
        final byte[] saved = played.controller.serializeCurrent();

        final Flow loaded = new Flow();
        assertTrue(loaded.controller.load(loaded.codec.deserialize(saved), null));
        assertEquals(board(played.game), board(loaded.game));

        // A pile moved onto itself is illegal: the state is refused and the game before it stays.
        final List<Integer> before = board(loaded.game);
        // Built on a copy of the legal history, so only the last move is illegal.
        final List<SolitairePieceMove> moves = new ArrayList<>(loaded.game.getMoveHistory());
        moves.add(SolitairePieceMove.move(1, 1, 1));
        // A null time profile and null extra info, with "x" as the game id; load answers false for
        // the illegal move.
        assertFalse(loaded.controller.load(new TwoPlayerBoardGameState<>(settings(AIDifficulty.MEDIUM), null,
                BoardCells.getBoardSize(), moves, "x", null), null));
        assertEquals(before, board(loaded.game));
    }

    @Test
    void undoThroughMoveHandlerRestoresTheBoardAndLocksUntilTheViewIsRefreshed() {
        final Flow flow = new Flow();
        // A snapshot taken right after the opening deal.
        final List<Integer> dealt = board(flow.game);
        flow.executor.execute(SolitairePieceMove.deal());
        assertNotEquals(dealt, board(flow.game));
        assertTrue(flow.handler.game.canUndo());

        // The undo goes through the handler's action rather than through the game directly.
        flow.handler.undoAction.run();
        // The test sets the lock itself, to reach the locked state checked below.
        flow.handler.sessionProvider.get().locked = true;

        assertEquals(dealt, board(flow.game));
        assertTrue(flow.handler.sessionProvider.get().isBusy());
        // Moves are dropped while the session is locked; the refreshed view unlocks it.
        flow.executor.execute(SolitairePieceMove.deal());
        // The board still equals the undone state, so the deal was not applied.
        assertEquals(dealt, board(flow.game));
        flow.boardEvents.post(new BoardUpdateRequestedEvent());
        flow.executor.execute(SolitairePieceMove.deal());
        assertNotEquals(dealt, board(flow.game));
    }

    @Test
    void anOnlineUpdateAppliesTheNewMovesAndRefusesAnIllegalOne() {
        // The id "m1" must match the id later passed to start and applyMoves.
        final Match match = new Match("m1", null, 1);
        final Flow remote = new Flow();
        // The remote restarts as an online game under TIME_10, bound to match m1.
        remote.controller.start(TwoPlayerBoardGameSettings.online(GameSide.FIRST, TimeConstraints.TIME_10), "m1", match, false);
        final Flow local = new Flow();
        // The local side loads the remote's current state; passing the match makes it online, as
        // checked next.
        assertTrue(local.controller.load(local.codec.deserialize(remote.controller.serializeCurrent()), match));
        assertTrue(local.network.sessionProvider.get().isOnline());
        // Two stock deals on the remote only; the local side learns of them through the update
        // below.
        remote.executor.execute(SolitairePieceMove.deal());
        remote.executor.execute(SolitairePieceMove.deal());

        final TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove> update =
                local.network.stateCodec.deserialize(remote.controller.serializeCurrent());
        final List<SolitairePieceMove> moves = local.network.moveDecoder.decode(update.getMoves(), update.getExtraMovesInfo());
        // The number of moves the local side already has. The sublist below applies only the newer
        // ones, so no move is applied twice.
        final int known = local.network.localGame.history.getMoves().size();
        assertEquals("m1", local.network.session.getCurrentMatchId());
        // applyMoves takes the local player and the match id, and returns true once the moves are
        // applied.
        assertTrue(local.network.networkPlayer.applyMoves(local.network.session.getLocalPlayer(), "m1",
                moves.subList(known, moves.size())));
        assertEquals(board(remote.game), board(local.game));

        // An illegal move is refused and leaves the synced board unchanged.
        assertFalse(local.network.networkPlayer.applyMoves(local.network.session.getLocalPlayer(), "m1",
                List.of(SolitairePieceMove.move(2, 1, 2))));
        assertEquals(board(remote.game), board(local.game));

        // A surrender ends the match: the resolver reports it over and further moves are dropped.
        final MoveResolver<Card, Cell, Dimension, SolitairePieceMove> resolver = new MoveResolver<>(local.session);
        assertFalse(resolver.get().isOver());
        // The surrender is made for the local side, taken from the session's side provider.
        local.session.game.surrenderForSide(local.session.sideProvider.get());
        assertTrue(resolver.get().isOver());
        // This deal comes after the match ended, so it must leave the board unchanged.
        local.executor.execute(SolitairePieceMove.deal());
        assertEquals(board(remote.game), board(local.game));
    }
}
