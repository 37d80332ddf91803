/*
 * Drives a dealt solitaire game through SolitaireInputHandler with the real mover, board view and
 * event bus, and checks how touches become moves, deals, an autowin and board feedback. deal()
 * must run first in each test. It picks a seed whose deal has a pile-to-pile move, starts the
 * controller and builds the view, mover and input through the program's providers. touch() feeds
 * one press, drag and release, and the board events are collected in posted. Each test body runs
 * inside GdxTestApp.run.
 */
package com.rensalix.solitaire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.rensalix.GdxTestApp;
import com.rensalix.card.Card;
import com.rensalix.card.CardImageNamer;
import com.rensalix.card.RandomDealer;
import com.rensalix.controller.GameController;
import com.rensalix.controller.MoveExecutor;
import com.rensalix.controller.MoveQueue;
import com.rensalix.dealing.DealingController;
import com.rensalix.engine.EventScheduler;
import com.rensalix.engine.GameSession;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.FinishedBoardTapEvent;
import com.rensalix.event.GameEvent;
import com.rensalix.event.InvalidMoveEvent;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.geometry.BoardGeometryFactory;
import com.rensalix.geometry.Point;
import com.rensalix.json.GameStateCodec;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.overlay.GameOverlay;
import com.rensalix.resources.Resources;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.settings.SettingsManager;
import com.rensalix.stubs.LocalGameServices;
import com.rensalix.widget.LabelFactory;

import dialog.DialogService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import prefs.PreferencesStore;

/** Touches on a dealt game through the input handler, the mover and the view the program joins. */
public class SolitaireInputHandlerTest {
    /**
     * One player on FIRST, MEDIUM difficulty, no time limit; used by both the session and
     * controller.start.
     */
    static final TwoPlayerBoardGameSettings SETTINGS =
            TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.MEDIUM, TimeConstraints.TIME_INF);

    /**
     * A fresh folder per test holds the preference files, so no test sees another's saved state.
     */
    @TempDir
    File dir;

    /**
     * Board events from the session, mover and input all go through this bus; posted records them
     * once deal() registers its listener.
     */
    final EventBus<BoardEvent> events = new EventBus<>();
    final List<BoardEvent> posted = new ArrayList<>();
    /**
     * The game and session are shared by every part deal() wires up. Tests also change the game
     * directly, and the view reads that same object.
     */
    final SolitaireGame game = new SolitaireGame(new RandomDealer(), new RandomDealer());
    final GameSession session = new GameSession(game, SETTINGS, events);
    final AssetManager assets = new AssetManager();
    final Actor overlay = new Actor();
    SolitaireBoardView view;
    SolitaireInputHandler input;

    /** Deals the first seeded game with a pile-to-pile move and builds the board on it. */
    @SuppressWarnings("unchecked")
    private void deal() {
        // Seeds start at 1 and rise until a three-card deal offers a single-card move between
        // piles.
        int seed = 0;
        do {
            game.setSeed(++seed);
            game.startNewGame(CardsDealingVariation.THREE_CARDS, false);
        } while (tableauMove(game) == null);
        final PreferencesStore store = new PreferencesStore(
                new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(dir, "prefs"), FileType.Absolute)));
        final GameController<Card, Cell, Dimension, SolitairePieceMove> controller = new GameController<>(session,
                new EventBus<GameEvent>(), (GameStateCodec<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>>)
                new BoardGameFactory(new SolitaireTypeHolder()).get(), new SolitaireMoveCodec(), store, LoggerFactory.DEFAULT);
        final MoveExecutor<Card, Cell, Dimension, SolitairePieceMove> executor = new MoveExecutor<>(session,
                new EventScheduler(new EventBus<>()), controller, new MoveQueue<>(), events);
        // The seed found above is set again before controller.start. The tests rely on this: they
        // call tableauMove after deal() and use its result without a null check.
        game.setSeed(seed);
        controller.start(SETTINGS, null, null, false);

        final SolitaireStore module = new SolitaireStore();
        view = new SolitaireBoardView(session, (BoardGeometryFactory) new RenderingFactory(module,
                () -> (BoardLayout.BoardLayoutFactory) new BoardLayoutFactoryProvider(() -> game).get()).get(),
                LoggerFactory.DEFAULT.getLogger(SolitaireBoardView.class), assets, new CardImageNamer());
        // A fixed size gives the layout real cell positions for touch() to aim at.
        view.setSize(700, 1100);
        view.setBoard(session.getState());
        final SolitairePieceMover mover = (SolitairePieceMover) new ProvidePieceMoverFactory(module,
                () -> new SolitairePieceMover(executor, game, view, new EventBus<>())).get();
        // The overlay supplier yields a factory, so a GameOverlay is made only when asked for. The
        // test's overlay actor shows when it gets attached.
        input = (SolitaireInputHandler) new SolitaireInputHandlerProvider(() -> mover, () -> game, () -> view,
                () -> events, () -> () -> new GameOverlay(view, overlay)).get();
        // Registered last, so events posted while wiring are not counted; the tests that check
        // posted.size() depend on that.
        events.register(event -> posted.add((BoardEvent) event));
    }

    /** The game's first legal move of one card from pile to pile, or null. */
    public static SolitairePieceMove tableauMove(SolitaireGame game) {
        // Piles are scanned from 1 up and only one-card moves are read. Foundation moves are
        // skipped, so a non-null result always has a target pile.
        for (int pile = 1; pile <= BoardCells.getPileCount(); pile++) {
            for (SolitairePieceMove move : game.getLegalMovesFrom(pile, 1)) {
                if (!move.isToFoundation()) {
                    return move;
                }
            }
        }
        return null;
    }

    /** The cell of a pile's top card. */
    public static Cell top(SolitaireGame game, int pile) {
        // A pile's top card depth is its row, so this is the cell of the pile's uppermost card.
        return BoardCells.getPileCell(pile, game.getTopCardDepth(pile));
    }

    /** Touch-down on the cell the view finds at the cell's centre, then drag and release at a point. */
    private void touch(Cell cell, Point release) {
        // The press lands on the centre of the cell's actor, and coordinateAt maps that point back
        // to the board cell the handler picks up from.
        final Point down = view.actors.getPosition(cell);
        input.onTouchDown(view.coordinateAt(down), down);
        input.onDrag(release);
        input.handleRelease(release);
    }

    @Test
    void releaseOverAnotherPilePlaysTheTableauMoveAndShowsIt() throws Exception {
        GdxTestApp.run(() -> {
            deal();
            final SolitairePieceMove move = tableauMove(game);
            final Card card = (Card) game.getCells().getPiece(top(game, move.getFromPileIndex()));
            final int targetDepth = game.getTopCardDepth(move.getToPileIndex());

            // No frames run before the checks, so the release must leave the card's actor centred
            // on its new cell, to within 0.01.
            touch(top(game, move.getFromPileIndex()), view.actors.getPosition(top(game, move.getToPileIndex())));

            // The card lands one row above the target pile's old top card.
            final Cell placed = BoardCells.getPileCell(move.getToPileIndex(), targetDepth + 1);
            assertEquals(card, game.getCells().getPiece(placed));
            final Actor actor = (Actor) view.actors.getActor(card);
            assertEquals(view.actors.getPosition(placed).x, actor.getX(Align.center), 0.01f);
            assertEquals(view.actors.getPosition(placed).y, actor.getY(Align.center), 0.01f);
        });
    }

    @Test
    void tapOnTheStockDeals() throws Exception {
        GdxTestApp.run(() -> {
            deal();
            final Point stock = view.actors.getPosition(BoardCells.getWasteCell());
            // A press and release at the same stock point is a tap, and a tap deals. With three
            // cards, all three reserve cells then hold a card.
            touch(BoardCells.getWasteCell(), stock);

            assertTrue(game.getMoveHistory().get(game.getMoveHistory().size() - 1).isDeal());
            for (int reserve = 1; reserve <= 3; reserve++) {
                assertNotNull(game.getCells().getPiece(BoardCells.getReserveCell(reserve)));
            }
        });
    }

    @Test
    void releaseWithNoLegalMovePostsInvalidMoveAndShakes() throws Exception {
        GdxTestApp.run(() -> {
            deal();
            // Finds the first pile with no legal single-card move. The release at (10, 10) is away
            // from every pile, so nothing is played.
            int stuck = 1;
            while (!game.getLegalMovesFrom(stuck, 1).isEmpty()) {
                stuck++;
            }
            final int moves = game.getMoveHistory().size();
            final int score = game.getScore();

            touch(top(game, stuck), Point.of(10, 10));

            assertTrue(posted.stream().anyMatch(event -> event instanceof InvalidMoveEvent));
            assertEquals(moves, game.getMoveHistory().size());
            assertEquals(score, game.getScore());
            // The refused card shakes: the view is animating, and ten frames of 0.1 seconds are
            // enough to finish the shake.
            assertTrue(view.animating);
            for (int frame = 0; frame < 10; frame++) {
                view.act(0.1f);
            }
            assertFalse(view.animating);
        });
    }

    @Test
    void stockTapOnAFaceUpBoardAutowinsAndATapOnTheWonBoardShowsTheOverlay() throws Exception {
        GdxTestApp.run(() -> {
            deal();
            // The played-out position is dealt into the same game the view shows, and piles 2 to 7
            // are uncovered in order. Every card is then face up and the stock is empty.
            SolitaireGameTest.stockPlayedOut(game);
            for (int pile = 2; pile <= 7; pile++) {
                SolitaireGameTest.uncover(game, pile);
            }
            final Point stock = view.actors.getPosition(BoardCells.getWasteCell());

            // A stock tap on this board autowins. The only event posted is the game's end, won by
            // FIRST, and the overlay is not attached yet.
            touch(BoardCells.getWasteCell(), stock);

            assertEquals(1, posted.size());
            final TwoPlayerGameEndedEvent ended = (TwoPlayerGameEndedEvent) posted.get(0);
            assertEquals(GameSide.FIRST, ended.result.winner);
            assertNull(overlay.getParent());

            // A tap on the won board posts FinishedBoardTapEvent and attaches the overlay to the
            // view.
            touch(BoardCells.getWasteCell(), stock);

            assertEquals(2, posted.size());
            assertTrue(posted.get(1) instanceof FinishedBoardTapEvent);
            assertSame(view, overlay.getParent());
        });
    }

    @Test
    void hudShowsTheScoreAndTheMoveCountAfterAMove() throws Exception {
        GdxTestApp.run(() -> {
            deal();
            // The HUD is built from the program's dependency and dealer factories, over this
            // test's game, bus, session and scorer.
            final ScreenDependencies dependencies = (ScreenDependencies) new ScreenDependenciesFactory(
                    () -> LoggerFactory.DEFAULT, () -> assets, LabelFactory::new, () -> game, () -> null,
                    () -> null, () -> events, () -> session, DifficultyLabelRenderer::new, LocalGameServices::new,
                    () -> () -> true, () -> scorer()).get();
            final ScoreHud hud = (ScoreHud) ((DealingController)
                    new SolitaireDealerFactory(new SolitaireStore(), () -> dependencies).get()).get();
            final SolitairePieceMove move = tableauMove(game);

            touch(top(game, move.getFromPileIndex()), view.actors.getPosition(top(game, move.getToPileIndex())));
            // refreshScores is called directly, so the labels can be read straight after it
            // without running a frame.
            hud.refreshScores();

            // The bottom label shows the game's score, and the right label shows the move count, 1
            // after the single drag.
            assertEquals(String.valueOf(game.getScore()), hud.view.bottomLabel.getText().toString());
            assertEquals("1", hud.view.rightLabel.getText().toString());
        });
    }

    private SolitaireScorer scorer() {
        // Scores keep their own preference file in the temp folder, apart from the controller's
        // prefs file.
        final SettingsManager settings = new SettingsManager(
                new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(dir, "scores"), FileType.Absolute)));
        // DialogService and Resources are given as empty anonymous implementations.
        return new SolitaireScorer(LoggerFactory.DEFAULT.getLogger(SolitaireScorer.class), new LocalGameServices(),
                new DialogService() { }, settings, events, game, new Resources() { });
    }
}
