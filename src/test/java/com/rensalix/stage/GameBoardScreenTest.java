/*
 * Runs the desktop launcher end to end and drives its board screen through menu methods, button
 * clicks and touches, checking the board, score, events and screens that result. start() builds a
 * launcher on a preference name unique to the test and pulls the game, executor, services, sound
 * settings and view from the screen's context. deletePreferences removes those files afterwards.
 * board() snapshots every cell and the score, so states can be compared around save, load, undo
 * and online switches. The pile helpers come from SolitaireInputHandlerTest.
 */
package com.rensalix.stage;

import static com.rensalix.solitaire.SolitaireInputHandlerTest.tableauMove;
import static com.rensalix.solitaire.SolitaireInputHandlerTest.top;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.rensalix.GdxTestApp;
import com.rensalix.audio.SoundSettings;
import com.rensalix.card.Card;
import com.rensalix.controller.MoveExecutor;
import com.rensalix.desktop.DesktopLauncher;
import com.rensalix.engine.GameSession;
import com.rensalix.event.NewBestScoreEvent;
import com.rensalix.event.ScoreSubmittedEvent;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.font.symbols.FontAwesomeSymbols;
import com.rensalix.gameservices.leaderboard.Leaderboard;
import com.rensalix.geometry.Point;
import com.rensalix.geometry.Size;
import com.rensalix.screen.BoardMainScreen;
import com.rensalix.screen.BoardScreen;
import com.rensalix.screen.MenuScreen;
import com.rensalix.screen.SaveLoadScreen;
import com.rensalix.screen.ScoreScreen;
import com.rensalix.screen.StatsScreen;
import com.rensalix.result.GameResult;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.solitaire.BoardCells;
import com.rensalix.solitaire.BoardLayout;
import com.rensalix.solitaire.SolitaireBoardView;
import com.rensalix.solitaire.SolitaireGame;
import com.rensalix.stubs.LocalGameServices;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The board screen built with its real collaborators, driven through its menu actions and touches. */
class GameBoardScreenTest {
    /**
     * A random name per test instance keeps tests from reading each other's saved games or
     * settings.
     */
    final String preferences = "test-" + UUID.randomUUID();

    SolitaireGame game;
    LocalGameServices services;
    SoundSettings sound;
    SolitaireBoardView view;
    MoveExecutor<Card, Cell, Dimension, SolitairePieceMove> executor;
    GameBoardScreen<Card, Cell, Dimension, SolitairePieceMove> screen;

    @AfterEach
    void deletePreferences() {
        // Removes the two files this name leaves under the user's home .prefs folder, the plain
        // one and its .settings companion. File.delete simply returns false when a file is absent.
        for (String name : new String[] {preferences, preferences + ".settings"}) {
            new File(System.getProperty("user.home"), ".prefs/" + name).delete();
        }
    }

    /** Starts the program's launcher on this test's preferences and reads the parts of its board screen. */
    private void start() {
        start(null);
    }

    /** Starts the launcher with a shared game's code as its argument. */
    private void start(String gameCode) {
        // gameCode reaches the launcher as a shared game's code; null means there is none.
        final DesktopLauncher launcher = new DesktopLauncher(preferences, gameCode);
        launcher.create();
        screen = ((BoardScreen) launcher.getScreen()).board();
        // The context's settingsStore is cast to GameSession, and its solitaire field is the game
        // the tests read and change.
        game = ((GameSession) screen.context.settingsStore).solitaire;
        executor = screen.context.moveExecutor;
        services = (LocalGameServices) screen.context.gameServices;
        sound = screen.context.soundSettings;
        // The view supplies its size and stage position when screenPoint maps cells to screen
        // points.
        view = (SolitaireBoardView) screen.context.boardFactory.create(null);
        // One act and draw, so the screen has run a frame before a test starts.
        frame();
    }

    private void frame() {
        screen.act(0);
        screen.draw();
    }

    private <T extends Actor> T find(Class<T> type) {
        // Searches only the screen's direct actors and returns the first instance found. If there
        // is none, it throws AssertionError naming the type.
        for (Actor actor : screen.getActors()) {
            if (type.isInstance(actor)) {
                return type.cast(actor);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void click(Actor button) {
        // Fires a ChangeEvent straight at the actor, which runs its change listeners without any
        // hit testing. A null button fails with NullPointerException.
        button.fire(new ChangeListener.ChangeEvent());
    }

    /** Every cell's piece index (-1 when empty) and the score. */
    private List<Integer> board() {
        final List<Integer> pieces = new ArrayList<>();
        // Columns run from 0 to the pile count inclusive, so column 0 is read too. An empty cell
        // gives -1 and the score is appended last, so two snapshots are equal only when every cell
        // and the score match.
        for (int row = 0; row <= BoardCells.getMaxRow(); row++) {
            for (int column = 0; column <= BoardCells.getPileCount(); column++) {
                final Card card = (Card) game.getCells().getPiece(Cell.of(row, column));
                pieces.add(card == null ? -1 : card.index());
            }
        }
        pieces.add(game.getScore());
        return pieces;
    }

    /** The screen point of a cell's centre on the board view. */
    private Vector2 screenPoint(Cell cell) {
        // A new BoardLayout at the view's size gives the cell's centre in view coordinates. The
        // stage and screen conversions then turn it into the y-down point that touch input
        // expects.
        final Point center = new BoardLayout(game, Size.of(view.getWidth(), view.getHeight())).getCellCenter(cell);
        return screen.stageToScreenCoordinates(view.localToStageCoordinates(new Vector2(center.x, center.y)));
    }

    /**
     * The launcher deals a game; a tap on the stock through the program's input deals; a second start, with a game
     * code that does not parse, resumes it.
     */
    @Test
    void theLauncherDealsAGameTheStockDealsByTouchAndTheNextStartResumesIt() throws Exception {
        GdxTestApp.run(() -> {
            start();
            assertTrue(find(BoardMainScreen.class).isVisible());
            assertFalse(find(MenuScreen.class).isVisible());
            // The history holds only the launcher's deal, and pile k is k cards deep.
            assertEquals(1, game.getMoveHistory().size());
            for (int pile = 1; pile <= BoardCells.getPileCount(); pile++) {
                assertEquals(pile, game.getTopCardDepth(pile));
            }
            final Vector2 stock = screenPoint(BoardCells.getWasteCell());
            // The touch goes through Gdx.input's input processor, the same route a real tap takes.
            Gdx.input.getInputProcessor().touchDown((int) stock.x, (int) stock.y, 0, 0);
            Gdx.input.getInputProcessor().touchUp((int) stock.x, (int) stock.y, 0, 0);
            assertEquals(2, game.getMoveHistory().size());
            final List<Integer> played = board();

            // A second launcher on the same preferences, given the unparseable code 3x, resumes
            // the played game exactly.
            start("3x");
            assertEquals(played, board());
        });
    }

    /** The first won game of a difficulty is its best: the HUD marks the score before the scorer records it. */
    @Test
    void aWonGameWithNoBestScoreYetIsMarkedAsTheBest() throws Exception {
        GdxTestApp.run(() -> {
            start();
            final List<Object> best = new ArrayList<>();
            // Registered after the launcher has wired its own listeners. A single win with no best
            // score yet should give one NewBestScoreEvent.
            screen.context.eventBus.register(event -> {
                if (event instanceof NewBestScoreEvent) {
                    best.add(event);
                }
            });

            screen.context.eventBus.post(new TwoPlayerGameEndedEvent(GameResult.won(GameSide.FIRST),
                    screen.context.settingsStore.getSettings()));

            assertEquals(1, best.size());
        });
    }

    /** A quick match's game goes with the match; playing online after a local game reloads it from the match. */
    @Test
    void aQuickMatchsGameIsReloadedFromItsMatchAfterALocalGame() throws Exception {
        GdxTestApp.run(() -> {
            start();
            // The quick match's board after one executor deal is recorded, and a new local game
            // must differ from it.
            screen.requestOnlineMatch();
            executor.execute(SolitairePieceMove.deal());
            final List<Integer> online = board();
            screen.startNewGame(screen.context.defaultSettings);
            assertNotEquals(online, board());

            screen.openMenu();
            screen.openOptions();
            // Going through the options to playOnline returns to the match and reloads its board.
            screen.playOnline();

            assertEquals(online, board());
            assertTrue(((GameSession) screen.context.settingsStore).isOnline());
        });
    }

    /** A quick match's game has the 3-card draw: its won game is scored on that difficulty's leaderboard. */
    @Test
    void aQuickMatchsWonGameIsScoredOnTheThreeCardLeaderboard() throws Exception {
        GdxTestApp.run(() -> {
            start();
            screen.requestOnlineMatch();
            final List<String> leaderboards = new ArrayList<>();
            screen.context.eventBus.register(event -> {
                if (event instanceof ScoreSubmittedEvent) {
                    leaderboards.add(((ScoreSubmittedEvent) event).leaderboard);
                }
            });

            // The win is posted with the session's current settings, and during a quick match it
            // is submitted under MEDIUM.
            screen.context.eventBus.post(new TwoPlayerGameEndedEvent(GameResult.won(GameSide.FIRST),
                    screen.context.settingsStore.getSettings()));

            assertTrue(leaderboards.contains("MEDIUM"));
        });
    }

    /** A surrender ends the match for the other side; the top bar's New Match then starts the next match. */
    @Test
    void aSurrenderedMatchOffersNewMatchWhichStartsTheNextOne() throws Exception {
        GdxTestApp.run(() -> {
            start();
            screen.requestOnlineMatch();
            final GameSession session = (GameSession) screen.context.settingsStore;
            final List<GameResult> ended = new ArrayList<>();
            screen.context.eventBus.register(event -> {
                if (event instanceof TwoPlayerGameEndedEvent) {
                    ended.add(((TwoPlayerGameEndedEvent) event).result);
                }
            });

            // Surrender gives the win to SECOND. New Match is then found among the main screen's
            // visible buttons and clicked.
            screen.surrender();
            assertEquals(GameSide.SECOND, ended.get(0).winner);
            click(visibleButton(find(BoardMainScreen.class), "New Match"));

            // The next match's id is expected to be local-2, and the session is no longer over.
            assertEquals("local-2", session.getCurrentMatchId());
            assertFalse(session.isOver());
        });
    }

    /** The visible button of the group, or of its groups, that reads the text. */
    private static TextButton visibleButton(Group group, String text) {
        // Searches depth-first through the children. A TextButton that fails the text or
        // visibility check is not searched inside. Hidden groups are still searched, but only a
        // visible button is returned, and null when none matches.
        for (Actor actor : group.getChildren()) {
            if (actor instanceof TextButton && actor.isVisible() && text.equals(((TextButton) actor).getText().toString())) {
                return (TextButton) actor;
            }
            if (actor instanceof Group && !(actor instanceof TextButton)) {
                final TextButton found = visibleButton((Group) actor, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void openMenuThenOpenStatsShowsThePlayersNameAndScoreBackReturnsToTheMenuAndItsBackToAGameThatPlays() throws Exception {
        GdxTestApp.run(() -> {
            start();
            // A total score of 250 is submitted to the local services, and the stats screen is
            // expected to show it as 250 / 1000.
            services.submitScore(Leaderboard.TOTAL_SCORE, 250);

            screen.openMenu();
            assertTrue(find(MenuScreen.class).isVisible());
            screen.openStats();

            final StatsScreen stats = find(StatsScreen.class);
            assertTrue(stats.isVisible());
            assertEquals(services.getPlayerName(), stats.nameLabel.getText().toString());
            assertEquals("250 / 1000", stats.scoreLabel.getText().toString());

            // keyDown reports BACK as handled, and the screen returns from stats to the menu.
            assertTrue(screen.keyDown(Keys.BACK));
            assertTrue(find(MenuScreen.class).isVisible());
            assertFalse(stats.isVisible());

            click(visibleButton(find(MenuScreen.class), "Back"));
            assertTrue(find(BoardMainScreen.class).isVisible());
            // After going back, a deal through the executor still plays, so the history grows from
            // the launch deal to 2.
            executor.execute(SolitairePieceMove.deal());
            assertEquals(2, game.getMoveHistory().size());
        });
    }

    @Test
    void openScoresListsTheRunsGameScoresAndTheirTotal() throws Exception {
        GdxTestApp.run(() -> {
            start();
            // EASY 30 and MEDIUM 70 are posted in that order, yet the first score row reads 70.
            // The total is 30 + 70 = 100.
            screen.context.eventBus.post(new ScoreSubmittedEvent("EASY", 30));
            screen.context.eventBus.post(new ScoreSubmittedEvent("MEDIUM", 70));

            screen.openScores();

            final ScoreScreen scores = find(ScoreScreen.class);
            assertEquals("70", scores.scoreLabels.get(0).getText().toString());
            assertEquals("100", scores.totalLabel.getText().toString());
        });
    }

    @Test
    void aGameSavedToASlotIsRestoredByLoadingIt() throws Exception {
        GdxTestApp.run(() -> {
            start();
            final List<Integer> saved = board();
            // The SaveLoadScreen is found once and then used both for saving and for loading.
            final SaveLoadScreen slots = find(SaveLoadScreen.class);
            screen.openMenu();
            screen.saveGame();
            // Clicking slot 0 saves into it and brings the main screen back.
            click((Actor) slots.slotButtons[0]);
            assertTrue(find(BoardMainScreen.class).isVisible());

            executor.execute(SolitairePieceMove.deal());
            assertNotEquals(saved, board());

            screen.openMenu();
            screen.loadGame();
            // When loading, the filled slot 0 is enabled and the empty slot 1 is disabled.
            assertFalse(((Button) slots.slotButtons[0]).isDisabled());
            assertTrue(((Button) slots.slotButtons[1]).isDisabled());
            click((Actor) slots.slotButtons[0]);

            assertEquals(saved, board());
            assertTrue(find(BoardMainScreen.class).isVisible());
        });
    }

    @Test
    void undoMoveTakesBackTheLastMove() throws Exception {
        GdxTestApp.run(() -> {
            start();
            final List<Integer> before = board();
            executor.execute(SolitairePieceMove.deal());

            // undoMove restores both the board and the score to the launch position.
            screen.undoMove();

            assertEquals(before, board());
        });
    }

    @Test
    void toggleSoundFlipsTheSoundButtonsLabel() throws Exception {
        GdxTestApp.run(() -> {
            start();
            final MenuScreen menu = find(MenuScreen.class);
            // Each test's fresh preferences start with sound on.
            assertEquals(FontAwesomeSymbols.VOLUME_ON.toString(), menu.soundButton.getText().toString());

            screen.toggleSound();

            assertFalse(sound.isSoundOn());
            assertEquals(FontAwesomeSymbols.VOLUME_OFF.toString(), menu.soundButton.getText().toString());
        });
    }

    @Test
    void aTouchDraggedAndReleasedOverAnotherPileMovesTheCard() throws Exception {
        GdxTestApp.run(() -> {
            start();
            // Reseeds and restarts until the deal has a pile-to-pile move, running a frame after
            // each restart.
            for (int seed = 1; tableauMove(game) == null; seed++) {
                game.setSeed(seed);
                screen.restartGame();
                frame();
            }
            final SolitairePieceMove move = tableauMove(game);
            final Card card = (Card) game.getCells().getPiece(top(game, move.getFromPileIndex()));
            final int targetDepth = game.getTopCardDepth(move.getToPileIndex());
            final Vector2 from = screenPoint(top(game, move.getFromPileIndex()));
            final Vector2 to = screenPoint(top(game, move.getToPileIndex()));

            // The screen must accept the press. The drag and release then go through its own touch
            // methods at the target pile's top card.
            assertTrue(screen.touchDown((int) from.x, (int) from.y, 0, 0));
            screen.touchDragged((int) to.x, (int) to.y, 0);
            screen.touchUp((int) to.x, (int) to.y, 0, 0);

            assertEquals(card, game.getCells().getPiece(BoardCells.getPileCell(move.getToPileIndex(), targetDepth + 1)));
        });
    }
}
