/*
 * Wires the whole game once in the constructor and hands out main screens afterwards. The
 * constructor opens two preference files and three event buses, and builds the shared game and
 * session, the move pipeline of controller, scheduler, queue and executor, the board view, the
 * input and the scorer. It then packs all of these into one BoardDependencies that every main
 * screen is built from. createScreen records the ready action and builds a screen. Once that
 * screen is shown, it becomes navigator and match listener, and starts any game the code names.
 */
package com.rensalix.solitaire;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.ai.DifficultyOptions;
import com.rensalix.analytics.GameEventTracker;
import com.rensalix.audio.SoundSettings;
import com.rensalix.card.Card;
import com.rensalix.card.CardImageNamer;
import com.rensalix.card.CardImageNamerFactory;
import com.rensalix.card.Dealer;
import com.rensalix.card.RandomDealer;
import com.rensalix.card.RandomDealerFactory;
import com.rensalix.controller.GameController;
import com.rensalix.controller.MoveExecutor;
import com.rensalix.controller.MoveHandler;
import com.rensalix.controller.MoveQueue;
import com.rensalix.controller.MoveResolver;
import com.rensalix.controller.NetworkMatchHandler;
import com.rensalix.controller.SaveManager;
import com.rensalix.dealing.DealingController;
import com.rensalix.engine.EventScheduler;
import com.rensalix.engine.GameEngine;
import com.rensalix.engine.GameSession;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.PlaySoundEvent;
import com.rensalix.gamecode.GameCode;
import com.rensalix.injection.ExitHandler;
import com.rensalix.gamecode.GameCodeParser;
import com.rensalix.geometry.BoardGeometryFactory;
import com.rensalix.geometry.Bounds;
import com.rensalix.graphics.widget.DialogTutorialLauncher;
import com.rensalix.input.InputHandler;
import com.rensalix.json.GameStateCodec;
import com.rensalix.localization.Translator;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.navigation.Navigator;
import com.rensalix.overlay.GameOverlay;
import com.rensalix.platform.AppPlatform;
import com.rensalix.player.MatchUpdateListener;
import com.rensalix.resources.Resources;
import com.rensalix.score.LevelCalculator;
import com.rensalix.screen.BoardMainScreen;
import com.rensalix.screen.BoardScreenProviders;
import com.rensalix.screen.GameListScreenFactory;
import com.rensalix.screen.GameServicesScreenFactory;
import com.rensalix.screen.GameSetupScreen;
import com.rensalix.screen.GameScreen;
import com.rensalix.screen.MainScreenProvider;
import com.rensalix.screen.MenuScreenFactory;
import com.rensalix.screen.OnlineOptionsScreenFactory;
import com.rensalix.screen.OnlineScreenFactory;
import com.rensalix.screen.PositionSource;
import com.rensalix.screen.SaveLoadScreenFactory;
import com.rensalix.screen.ScoreScreenFactory;
import com.rensalix.screen.StatsScreenFactory;
import com.rensalix.screen.TutorialScreenConfig;
import com.rensalix.screen.TutorialScreenFactory;
import com.rensalix.screen.TwoPlayerScreenFactory;
import com.rensalix.screen.UseThemeChooserButton;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.settings.SettingsManager;
import com.rensalix.skin.SkinProvider;
import com.rensalix.stage.ActionGuard;
import com.rensalix.stage.DefaultStageControllerFactory;
import com.rensalix.stage.GameBoardScreen;
import com.rensalix.stage.StageController;
import com.rensalix.stage.TutorialPromptSettings;
import com.rensalix.stubs.LocalGameServices;
import com.rensalix.stubs.LogAnalytics;
import com.rensalix.stubs.LogSharer;
import com.rensalix.stubs.NoReviewPrompt;
import com.rensalix.stubs.StorePageBridge;
import com.rensalix.tile.TileSize;
import com.rensalix.trigger.EventTriggerFactory;
import com.rensalix.trigger.Trigger;
import com.rensalix.util.value.Holder;
import com.rensalix.widget.LabelFactory;

import dagger.internal.DoubleCheck;
import dialog.DialogService;
import java.util.Collections;
import javax.inject.Provider;
import prefs.PreferencesStore;
import share.ShareAction;
import share.Sharer;
import sharing.GameSharer;

/**
 * The program's object graph, written in the style of a Dagger-generated component: each binding is the
 * first-commit factory or provider of its type, given the module and the providers of what it needs, and
 * DoubleCheck holds what is shared. Build it on the render thread once libGDX runs.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SolitaireComponent {
    /** The size of the board stage's world, in its units. */
    public static final float WIDTH = 450, HEIGHT = 800;

    private final SolitaireStore module = new SolitaireStore();
    // Empty until a screen is shown. The dependencies read navigator.value through a lambda on
    // each use, so they see the current screen, and null before the first one.
    private final Holder<Navigator> navigator = new Holder<>();
    // One instance serves the scorer, the screen factories and the match listener, so all of them
    // see the same local service.
    private final LocalGameServices gameServices = new LocalGameServices();
    private final Provider<MainScreenProvider> mainScreenProvider;
    private final Provider<Trigger> readyTrigger;
    private final Provider<GameCodeParser> gameCodeParser;
    // Replaced by each createScreen call. The trigger reaches it through a lambda, so whenever the
    // trigger asks, it gets the latest onReady.
    private Runnable readyAction;

    /** @param preferencesName the name of the libGDX preferences that keep the saves, scores and settings */
    public SolitaireComponent(String preferencesName) {
        final LoggerFactory loggers = LoggerFactory.DEFAULT;
        final AssetManager assets = new AssetManager();
        // Two files: saves go to preferencesName and settings to preferencesName plus ".settings".
        // A name of "game" uses "game" and "game.settings".
        final PreferencesStore store = new PreferencesStore(Gdx.app.getPreferences(preferencesName));
        final SettingsManager settings = new SettingsManager(Gdx.app.getPreferences(preferencesName + ".settings"));
        // Three separate buses. Board events reach the tracker registered below and every part
        // given events. Game events reach the model provider, scheduler and controller. Sound
        // events reach the SoundSettings registered later.
        final EventBus<BoardEvent> events = new EventBus<>();
        final EventBus<GameEvent> gameEvents = new EventBus<>();
        final EventBus<PlaySoundEvent> soundEvents = new EventBus<>();
        // Registered before anything here can post, so the tracker sees every board event.
        events.register(new GameEventTracker(new LogAnalytics()));

        // DoubleCheck.provider builds the stage controller on the first get and returns that same
        // one afterwards, so the dealer and the screen dependencies share it.
        final Provider<StageController> stage = DoubleCheck.provider(new ProvideStageFactory(module,
                () -> new DefaultStageControllerFactory(() -> settings, () -> false)));
        final Provider<RandomDealer> randomDealer = (Provider) RandomDealerFactory.instance();
        final Provider<Dealer> dealer = new CardFactory(module,
                new GameModelProvider(randomDealer, () -> gameEvents, (Provider) stage));
        // The game is likewise made once, and the state and engine providers below both draw from
        // it, so they work on the same game.
        final Provider<SolitaireGame> solitaire = DoubleCheck.provider(new SolitaireGameProvider(dealer, randomDealer));
        final Provider<SolitaireGameState> state = new ProvideGameStoreFactory(module, solitaire);
        final Provider<GameEngine<Cell>> engine = new GameEngineFactory(module, solitaire);
        final Provider<TwoPlayerBoardGameSettings> defaultSettings = new SettingsFactory(module);
        // The session is built now, calling engine.get and defaultSettings.get during
        // construction. The cast requires the engine to be the SolitaireGame itself.
        final GameSession session = new GameSession((SolitaireGame) engine.get(), defaultSettings.get(), events);
        this.gameCodeParser = new GameCodecFactory(module,
                new DifficultyCodecFactory(new ProvideGameEngineFactory(module, solitaire)));

        // These raw, unchecked casts give the generic codec and the providers the types their
        // users expect, hence the class's SuppressWarnings.
        final GameStateCodec<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>> codec =
                (GameStateCodec) new BoardGameFactory(new SolitaireTypeHolder()).get();
        // The controller gets the same session and store that the screens below receive, so both
        // act on one game and one save file.
        final GameController<Card, Cell, Dimension, SolitairePieceMove> controller =
                new GameController<>(session, gameEvents, codec, new SolitaireMoveCodec(), store, loggers);
        final EventScheduler scheduler = new EventScheduler(gameEvents);
        final MoveQueue<Card, Cell, Dimension, SolitairePieceMove> queue = new MoveQueue<>();
        // queue is the one instance also given to MoveHandler and to the dependencies, so all of
        // them see the same pending moves.
        final MoveExecutor<Card, Cell, Dimension, SolitairePieceMove> executor =
                new MoveExecutor<>(session, scheduler, controller, queue, events);
        final SoundSettings sound = new SoundSettings(loggers, assets);
        soundEvents.register(sound);

        final TileSize shape = ((PositionSource) new ProvideScreenFactory(module).get()).getPosition();
        final SolitaireBoardView view = new SolitaireBoardView(session, (BoardGeometryFactory) new RenderingFactory(
                module, new BoardLayoutFactoryProvider(state)).get(), loggers.getLogger(SolitaireBoardView.class),
                assets, (CardImageNamer) new ProvideCardSinkFactory(module, (Provider) CardImageNamerFactory.instance())
                        .get());
        // The view is 80% of the world's height, 0.8 × 800 = 640, and for a shape of 3 by 4 it is
        // 480 wide. Setting the size runs sizeChanged, so the view has its geometry before input
        // or a board uses it.
        view.setSize(HEIGHT * 0.8f * shape.width / shape.height, HEIGHT * 0.8f);
        // Each get makes a new mover, reading state.get at that moment.
        final Provider<SolitairePieceMover> mover = new ProvidePieceMoverFactory(module,
                () -> new SolitairePieceMover(executor, state.get(), view, soundEvents));
        final LabelFactory labels = new LabelFactory();
        // The input handler gets the view and events through providers. It also gets a provider of
        // a supplier that makes a fresh win overlay, with its "You won!" label, on every call.
        final InputHandler<Cell> input = (InputHandler<Cell>) new CellCollectionFactory(module,
                new SolitaireInputHandlerProvider((Provider) mover, state, () -> view, () -> events,
                        () -> () -> new GameOverlay(view, labels.createLabel("You won!", 0xffffff)))).get();

        // The scorer is made once through DoubleCheck. Its dialog service and resources are
        // anonymous classes with empty bodies, so they add nothing beyond their interfaces.
        final Provider<SolitaireScorer> scorer = DoubleCheck.provider(new ProvideScoreFactory(module,
                new SolitaireScorerProvider(() -> loggers.getLogger(SolitaireScorer.class), () -> gameServices,
                        () -> new DialogService() { }, () -> settings, () -> events, state,
                        () -> new Resources() { })));
        // The navigator reaches the dealing controller's dependencies through two lambda layers,
        // so each use sees whatever navigator is set at that time.
        final Provider<DealingController> hudSupplier = new SolitaireDealerFactory(module,
                new ScreenDependenciesFactory(() -> loggers, () -> assets, () -> labels, state,
                        () -> () -> navigator.value, () -> null, () -> events, () -> session,
                        DifficultyLabelRendererFactory.instance(),
                        () -> gameServices, stage, scorer));
        // Each get of mainOptions asks hudSupplier again.
        final Provider<BoardMainScreen.Options> mainOptions = new BoardMainScreenFactory(module,
                () -> new BoardMainScreen.DefaultScreens(hudSupplier.get(), session));
        // One theme button provider, shared by the main screen and menu factories.
        final Provider<UseThemeChooserButton> themeButton =
                new ProvideThemeChooserButtonFactory(module, () -> AppPlatform.DESKTOP);
        final Provider<Dimension> dimension = new DimensionFactory(module);
        final Provider<DifficultyOptions> difficulties = new ProvideDifficultyListFactory(module);
        final Provider<AIDifficultyRenderingConfigurator> difficultyNames =
                new AIDifficultyRenderingFactory(module, DifficultyLabelRendererFactory.instance());
        final Provider<Sharer> sharer = LogSharer::new;
        final Provider<GameSharer> gameSharer = new GameSharerFactory(module,
                new ShareGameActionProvider(() -> events, sharer, state, () -> AppPlatform.DESKTOP));

        // One BoardDependencies serves every screen the provider makes. Its view function ignores
        // the requested size and always returns the one view built above, so every main screen
        // shows the same actors. The game setup screen is built anew on each call, with the
        // difficulty list and names fetched at that moment. TutorialScreenConfig(false) passes the
        // tutorial flag as off.
        final GameBoardScreen.BoardDependencies<Card, Cell, Dimension, SolitairePieceMove> dependencies =
                new GameBoardScreen.BoardDependencies<>(LogAnalytics::new, size -> view, input,
                        new Holder<>(), new Holder<>(), queue, executor, controller, new SaveManager<>(controller),
                        new MoveHandler<>(session, queue, executor),
                        new NetworkMatchHandler<>(session, executor, events, codec, controller, loggers),
                        new MoveResolver<>(session), session, () -> new com.rensalix.view.BoardLayout() { },
                        events, new EventBus<>(), sound,
                        new OnlineScreenFactory(Translator::new, SkinProvider::new, () -> events, () -> gameServices),
                        new TutorialScreenFactory(() -> loggers, () -> assets),
                        new com.rensalix.screen.BoardMainScreenFactory(() -> AppPlatform.DESKTOP, () -> null,
                                Translator::new, dimension, StorePageBridge::new, () -> events, () -> null,
                                () -> null, mainOptions, () -> null, themeButton),
                        new MenuScreenFactory(SkinProvider::new, Translator::new, () -> AppPlatform.DESKTOP,
                                () -> null, () -> null, () -> null, () -> null, TutorialPromptSettings::new,
                                () -> null, () -> ((ShareAction) gameSharer.get())::share, () -> null, () -> null,
                                () -> null, () -> null, themeButton),
                        new OnlineOptionsScreenFactory(SkinProvider::new, Translator::new),
                        session,
                        new GameListScreenFactory(SkinProvider::new, Translator::new),
                        (actions, frame) -> new GameSetupScreen(new SkinProvider(), new Translator(),
                                difficulties.get(), difficultyNames.get(), actions, frame),
                        null,
                        new TwoPlayerScreenFactory(SkinProvider::new, Translator::new, () -> null),
                        new SaveLoadScreenFactory(() -> store, Translator::new, SkinProvider::new,
                                () -> AppPlatform.DESKTOP),
                        gameServices, scheduler, new TutorialScreenConfig(false), loggers, assets,
                        ActionGuard.NONE, defaultSettings.get(), new ExitHandler(), new TutorialPromptSettings(),
                        store, session, Collections.emptySet(), null,
                        new GameServicesScreenFactory(Translator::new, SkinProvider::new, () -> AppPlatform.DESKTOP,
                                NoReviewPrompt::new, StorePageBridge::new),
                        new ScoreScreenFactory(Translator::new, () -> events, () -> null, () -> null),
                        new StatsScreenFactory(Translator::new, () -> gameServices, () -> null, LevelCalculator::new,
                                () -> null, () -> AppPlatform.DESKTOP, () -> null),
                        new DialogTutorialLauncher(loggers, assets, scheduler, new SkinProvider()),
                        AppPlatform.DESKTOP);

        // Each get makes a new FitViewport of 450 by 800, which keeps that aspect ratio and
        // letterboxes the rest of the window.
        final Provider<Viewport> viewport = () -> new FitViewport(WIDTH, HEIGHT);
        // The inner providers are lambdas, so dependencies, viewport, bounds and stage are made
        // when a screen is created, not here.
        this.mainScreenProvider = new MainScreenProviderFactory(module, () -> new BoardScreenProviders(
                () -> dependencies, viewport, dimension, () -> new Bounds(WIDTH, HEIGHT),
                () -> new Stage(viewport.get())));
        // The trigger gets readyAction through a lambda, so it reads the field whenever it asks
        // rather than its value now.
        this.readyTrigger = (Provider) new EventTriggerFactory(() -> events, () -> readyAction);
    }

    /**
     * The main screen. Once shown, it starts the game that gameCode names (a shared game's code; null or a code
     * that does not parse leaves the resumed or dealt game); once drawn, it fires the ready trigger.
     */
    public GameScreen createScreen(String gameCode, Runnable onReady) {
        // Set before create, so the trigger fired on draw finds this onReady.
        this.readyAction = onReady;
        return mainScreenProvider.get().create(screen -> {
            // Set first, so anything reached through the navigator during the rest of this
            // callback, or later, finds this screen.
            navigator.set(screen);
            // The cast requires the screen to implement MatchUpdateListener. From then on,
            // gameServices holds this screen as its listener.
            gameServices.setMatchUpdateListener((MatchUpdateListener) screen);
            final GameCodeParser parser = gameCodeParser.get();
            GameCode code;
            try {
                // A null code skips parsing. A NumberFormatException from parse counts as no code,
                // while any other exception propagates out of this callback.
                code = gameCode == null ? null : parser.parse(gameCode);
            } catch (NumberFormatException notACode) {
                code = null;
            }
            if (code != null) {
                // The code is saved through the parser before the game starts. Then a one-player
                // game begins for FIRST with no time limit: a code whose difficulty is MEDIUM
                // gives the 3-card draw, per AIDifficulty.
                parser.save(code);
                screen.startNewGame(TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, parser.difficultyOf(code),
                        TimeConstraints.TIME_INF));
            }
        }, () -> readyTrigger.get().fire());
    }
}
