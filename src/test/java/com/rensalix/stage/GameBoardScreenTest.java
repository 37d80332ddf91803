package com.rensalix.stage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.rensalix.GdxTestApp;
import com.rensalix.audio.SoundSettings;
import com.rensalix.card.Card;
import com.rensalix.card.CardImageNamer;
import com.rensalix.card.RandomDealer;
import com.rensalix.controller.GameController;
import com.rensalix.controller.MoveExecutor;
import com.rensalix.controller.MoveHandler;
import com.rensalix.controller.MoveQueue;
import com.rensalix.controller.MoveResolver;
import com.rensalix.controller.NetworkMatchHandler;
import com.rensalix.controller.SaveManager;
import com.rensalix.dealing.DealingController;
import com.rensalix.engine.EventScheduler;
import com.rensalix.engine.GameSession;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.PlaySoundEvent;
import com.rensalix.font.symbols.FontAwesomeSymbols;
import com.rensalix.gameservices.leaderboard.Leaderboard;
import com.rensalix.geometry.BoardGeometryFactory;
import com.rensalix.geometry.Bounds;
import com.rensalix.geometry.Point;
import com.rensalix.geometry.Size;
import com.rensalix.graphics.widget.DialogTutorialLauncher;
import com.rensalix.injection.ExitHandler;
import com.rensalix.json.GameStateCodec;
import com.rensalix.localization.Translator;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.overlay.GameOverlay;
import com.rensalix.platform.AppPlatform;
import com.rensalix.resources.Resources;
import com.rensalix.score.LevelCalculator;
import com.rensalix.screen.BoardMainScreen;
import com.rensalix.screen.BoardMainScreenFactory;
import com.rensalix.screen.GameListScreenFactory;
import com.rensalix.screen.GameServicesScreenFactory;
import com.rensalix.screen.GameSetupScreen;
import com.rensalix.screen.MenuScreen;
import com.rensalix.screen.MenuScreenFactory;
import com.rensalix.screen.OnlineOptionsScreenFactory;
import com.rensalix.screen.OnlineScreenFactory;
import com.rensalix.screen.SaveLoadScreen;
import com.rensalix.screen.SaveLoadScreenFactory;
import com.rensalix.screen.ScoreScreenFactory;
import com.rensalix.screen.StatsScreen;
import com.rensalix.screen.StatsScreenFactory;
import com.rensalix.screen.TutorialScreenConfig;
import com.rensalix.screen.TutorialScreenFactory;
import com.rensalix.screen.TwoPlayerScreenFactory;
import com.rensalix.screen.UseThemeChooserButton;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.settings.SettingsManager;
import com.rensalix.skin.SkinProvider;
import com.rensalix.solitaire.BoardCells;
import com.rensalix.solitaire.BoardGameFactory;
import com.rensalix.solitaire.BoardLayout;
import com.rensalix.solitaire.BoardLayoutFactoryProvider;
import com.rensalix.solitaire.DifficultyLabelRenderer;
import com.rensalix.solitaire.ProvidePieceMoverFactory;
import com.rensalix.solitaire.RenderingFactory;
import com.rensalix.solitaire.ScreenDependencies;
import com.rensalix.solitaire.ScreenDependenciesFactory;
import com.rensalix.solitaire.SolitaireBoardView;
import com.rensalix.solitaire.SolitaireDealerFactory;
import com.rensalix.solitaire.SolitaireGame;
import com.rensalix.solitaire.SolitaireInputHandler;
import com.rensalix.solitaire.SolitaireInputHandlerProvider;
import com.rensalix.solitaire.SolitairePieceMover;
import com.rensalix.solitaire.SolitaireScorer;
import com.rensalix.solitaire.SolitaireStore;
import com.rensalix.solitaire.SolitaireTypeHolder;
import com.rensalix.stubs.LocalGameServices;
import com.rensalix.stubs.LogAnalytics;
import com.rensalix.stubs.NoReviewPrompt;
import com.rensalix.stubs.StorePageBridge;
import com.rensalix.util.value.Holder;
import com.rensalix.widget.LabelFactory;

import dialog.DialogService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import prefs.PreferencesStore;

/** The board screen built with its real collaborators, driven through its menu actions and touches. */
class GameBoardScreenTest {
    static final int WIDTH = 720;
    static final int HEIGHT = 1280;
    static final TwoPlayerBoardGameSettings SETTINGS =
            TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.MEDIUM, TimeConstraints.TIME_INF);

    @TempDir
    File dir;

    SolitaireGame game;
    LocalGameServices services;
    SoundSettings sound;
    SolitaireBoardView view;
    MoveExecutor<Card, Cell, Dimension, SolitairePieceMove> executor;
    GameBoardScreen<Card, Cell, Dimension, SolitairePieceMove> screen;

    /** Builds the board screen as the program joins it, and starts it. */
    @SuppressWarnings("unchecked")
    private void start() {
        final EventBus<BoardEvent> events = new EventBus<>();
        final EventBus<GameEvent> gameEvents = new EventBus<>();
        final EventBus<PlaySoundEvent> soundEvents = new EventBus<>();
        final AssetManager assets = new AssetManager();
        final SolitaireStore module = new SolitaireStore();
        final Translator translator = new Translator();
        final PreferencesStore store = new PreferencesStore(
                new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(dir, "prefs"), FileType.Absolute)));
        final GameStateCodec<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>> codec =
                (GameStateCodec<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>>)
                new BoardGameFactory(new SolitaireTypeHolder()).get();
        game = new SolitaireGame(new RandomDealer(), new RandomDealer());
        final GameSession session = new GameSession(game, SETTINGS);
        services = new LocalGameServices();
        sound = new SoundSettings(LoggerFactory.DEFAULT, assets);
        soundEvents.register(sound);
        final EventScheduler scheduler = new EventScheduler(gameEvents);
        final GameController<Card, Cell, Dimension, SolitairePieceMove> controller =
                new GameController<>(session, gameEvents, codec, store, LoggerFactory.DEFAULT);
        final MoveQueue<Card, Cell, Dimension, SolitairePieceMove> queue = new MoveQueue<>();
        executor = new MoveExecutor<>(session, scheduler, controller, queue, events);

        view = new SolitaireBoardView(session, (BoardGeometryFactory) new RenderingFactory(module,
                () -> (BoardLayout.BoardLayoutFactory) new BoardLayoutFactoryProvider(() -> game).get()).get(),
                LoggerFactory.DEFAULT.getLogger(SolitaireBoardView.class), assets, new CardImageNamer());
        final SolitairePieceMover mover = (SolitairePieceMover) new ProvidePieceMoverFactory(module,
                () -> new SolitairePieceMover(executor, game, view, soundEvents)).get();
        final SolitaireInputHandler input = (SolitaireInputHandler) new SolitaireInputHandlerProvider(() -> mover,
                () -> game, () -> view, () -> events, () -> () -> new GameOverlay(view, new Actor())).get();
        final SettingsManager settings = new SettingsManager(
                new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(dir, "scores"), FileType.Absolute)));
        final SolitaireScorer scorer = new SolitaireScorer(LoggerFactory.DEFAULT.getLogger(SolitaireScorer.class),
                services, new DialogService() { }, settings, events, game, new Resources() { });
        final ScreenDependencies hudDependencies = (ScreenDependencies) new ScreenDependenciesFactory(
                () -> LoggerFactory.DEFAULT, () -> assets, LabelFactory::new, () -> game, () -> () -> screen,
                () -> null, () -> events, () -> session, DifficultyLabelRenderer::new, () -> services,
                () -> () -> true, () -> scorer).get();
        final DealingController dealer = (DealingController) new SolitaireDealerFactory(module,
                () -> hudDependencies).get();
        final BoardMainScreen.Options mainOptions = (BoardMainScreen.Options)
                new com.rensalix.solitaire.BoardMainScreenFactory(module,
                        () -> new BoardMainScreen.DefaultScreens(dealer, session)).get();
        final UseThemeChooserButton themeButton = new UseThemeChooserButton(UseThemeChooserButton.Location.MENU);

        final GameBoardScreen.BoardDependencies<Card, Cell, Dimension, SolitairePieceMove> dependencies =
                new GameBoardScreen.BoardDependencies<>(
                        () -> new LogAnalytics(),
                        dimension -> {
                            view.setSize(WIDTH, HEIGHT / 2f);
                            return view;
                        },
                        input, new Holder<>(), new Holder<>(), queue, executor, controller, new SaveManager<>(controller),
                        new MoveHandler<>(session, queue, executor),
                        new NetworkMatchHandler<>(session, executor, events, codec, LoggerFactory.DEFAULT),
                        new MoveResolver<>(session), session, () -> new com.rensalix.view.BoardLayout() { },
                        events, new EventBus<>(), sound,
                        new OnlineScreenFactory(Translator::new, SkinProvider::new, () -> events, () -> services),
                        new TutorialScreenFactory(() -> LoggerFactory.DEFAULT, () -> assets),
                        new BoardMainScreenFactory(() -> AppPlatform.DESKTOP, () -> null, Translator::new,
                                BoardCells::getBoardSize, StorePageBridge::new, () -> events, () -> null, () -> null,
                                () -> mainOptions, () -> null, () -> themeButton),
                        new MenuScreenFactory(SkinProvider::new, Translator::new, () -> AppPlatform.DESKTOP, () -> null,
                                () -> null, () -> null, () -> null, TutorialPromptSettings::new, () -> null,
                                () -> null, () -> null, () -> null, () -> null, () -> null, () -> themeButton),
                        new OnlineOptionsScreenFactory(SkinProvider::new, Translator::new),
                        session,
                        new GameListScreenFactory(SkinProvider::new, Translator::new),
                        (actions, frame) -> new GameSetupScreen(new SkinProvider(), translator, actions, frame),
                        null,
                        new TwoPlayerScreenFactory(SkinProvider::new, Translator::new, () -> null),
                        new SaveLoadScreenFactory(() -> store, Translator::new, SkinProvider::new,
                                () -> AppPlatform.DESKTOP),
                        services, scheduler, new TutorialScreenConfig(false), LoggerFactory.DEFAULT, assets,
                        ActionGuard.NONE, SETTINGS, new ExitHandler(), new TutorialPromptSettings(), store, session,
                        Collections.emptySet(), null,
                        new GameServicesScreenFactory(Translator::new, SkinProvider::new, () -> AppPlatform.DESKTOP,
                                NoReviewPrompt::new, StorePageBridge::new),
                        new ScoreScreenFactory(Translator::new, () -> events, () -> null, () -> null),
                        new StatsScreenFactory(Translator::new, () -> services, () -> null, LevelCalculator::new,
                                () -> null, () -> AppPlatform.DESKTOP, () -> null),
                        new DialogTutorialLauncher(LoggerFactory.DEFAULT, assets, scheduler, new SkinProvider()),
                        AppPlatform.DESKTOP);
        screen = new GameBoardScreen<>(dependencies, new StretchViewport(WIDTH, HEIGHT), BoardCells.getBoardSize(),
                new Bounds(WIDTH, HEIGHT), new Stage(new StretchViewport(WIDTH, HEIGHT)));
        services.setMatchUpdateListener(screen);
        screen.getViewport().update(WIDTH, HEIGHT, true);
        screen.resumeOrStart();
        frame();
    }

    private void frame() {
        screen.act(0);
        screen.draw();
    }

    private <T extends Actor> T find(Class<T> type) {
        for (Actor actor : screen.getActors()) {
            if (type.isInstance(actor)) {
                return type.cast(actor);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void click(Actor button) {
        button.fire(new ChangeListener.ChangeEvent());
    }

    /** Every cell's piece index (-1 when empty) and the score. */
    private List<Integer> board() {
        final List<Integer> pieces = new ArrayList<>();
        for (int row = 0; row <= BoardCells.getMaxRow(); row++) {
            for (int column = 0; column <= BoardCells.getPileCount(); column++) {
                final Card card = (Card) game.getCells().getPiece(Cell.of(row, column));
                pieces.add(card == null ? -1 : card.index());
            }
        }
        pieces.add(game.getScore());
        return pieces;
    }

    private SolitairePieceMove tableauMove() {
        for (int pile = 1; pile <= BoardCells.getPileCount(); pile++) {
            for (SolitairePieceMove move : game.getLegalMovesFrom(pile, 1)) {
                if (!move.isToFoundation()) {
                    return move;
                }
            }
        }
        return null;
    }

    private Cell top(int pile) {
        return BoardCells.getPileCell(pile, game.getTopCardDepth(pile));
    }

    /** The screen point of a cell's centre on the board view. */
    private Vector2 screenPoint(Cell cell) {
        final Point center = new BoardLayout(game, Size.of(view.getWidth(), view.getHeight())).getCellCenter(cell);
        return screen.stageToScreenCoordinates(view.localToStageCoordinates(new Vector2(center.x, center.y)));
    }

    @Test
    void resumeOrStartShowsTheMainScreenWithADealtGameAndResumesItNextTime() throws Exception {
        GdxTestApp.run(() -> {
            start();
            assertTrue(find(BoardMainScreen.class).isVisible());
            assertFalse(find(MenuScreen.class).isVisible());
            assertEquals(1, game.getMoveHistory().size());
            for (int pile = 1; pile <= BoardCells.getPileCount(); pile++) {
                assertEquals(pile, game.getTopCardDepth(pile));
            }
            executor.execute(SolitairePieceMove.deal());
            final List<Integer> played = board();

            start();
            assertEquals(played, board());
        });
    }

    @Test
    void openMenuThenOpenStatsShowsThePlayersNameAndScoreAndBackReturnsToTheMenu() throws Exception {
        GdxTestApp.run(() -> {
            start();
            services.submitScore(Leaderboard.TOTAL_SCORE, 250);

            screen.openMenu();
            assertTrue(find(MenuScreen.class).isVisible());
            screen.openStats();

            final StatsScreen stats = find(StatsScreen.class);
            assertTrue(stats.isVisible());
            assertEquals(services.getPlayerName(), stats.nameLabel.getText().toString());
            assertEquals("250 / 1000", stats.scoreLabel.getText().toString());

            assertTrue(screen.keyDown(Keys.BACK));
            assertTrue(find(MenuScreen.class).isVisible());
            assertFalse(stats.isVisible());
        });
    }

    @Test
    void aGameSavedToASlotIsRestoredByLoadingIt() throws Exception {
        GdxTestApp.run(() -> {
            start();
            final List<Integer> saved = board();
            final SaveLoadScreen slots = find(SaveLoadScreen.class);
            screen.openMenu();
            screen.saveGame();
            click((Actor) slots.slotButtons[0]);
            assertTrue(find(BoardMainScreen.class).isVisible());

            executor.execute(SolitairePieceMove.deal());
            assertNotEquals(saved, board());

            screen.openMenu();
            screen.loadGame();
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

            screen.undoMove();

            assertEquals(before, board());
        });
    }

    @Test
    void toggleSoundFlipsTheSoundButtonsLabel() throws Exception {
        GdxTestApp.run(() -> {
            start();
            final MenuScreen menu = find(MenuScreen.class);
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
            for (int seed = 1; tableauMove() == null; seed++) {
                game.setSeed(seed);
                screen.restartGame();
                frame();
            }
            final SolitairePieceMove move = tableauMove();
            final Card card = (Card) game.getCells().getPiece(top(move.getFromPileIndex()));
            final int targetDepth = game.getTopCardDepth(move.getToPileIndex());
            final Vector2 from = screenPoint(top(move.getFromPileIndex()));
            final Vector2 to = screenPoint(top(move.getToPileIndex()));

            assertTrue(screen.touchDown((int) from.x, (int) from.y, 0, 0));
            screen.touchDragged((int) to.x, (int) to.y, 0);
            screen.touchUp((int) to.x, (int) to.y, 0, 0);

            assertEquals(card, game.getCells().getPiece(BoardCells.getPileCell(move.getToPileIndex(), targetDepth + 1)));
        });
    }
}
