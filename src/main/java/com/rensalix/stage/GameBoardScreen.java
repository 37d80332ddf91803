/*
 * Acts as the root stage of a board game. It builds the background, the board view and its
 * sub-screens from one BoardDependencies bundle, then routes menu actions, key presses, gestures
 * and raw touches. Menu actions switch sub-screens and drive the game controller, save manager,
 * move handler and network handler held in that bundle. Board touches are hit-tested against the
 * padded board view and passed to board-input callbacks. Online match updates are sorted into
 * start, reload or move-sync outcomes before being applied. After construction, resumeOrStart must
 * run to show the board and resume or start a game, and refreshView pushes game state into the
 * view after each change.
 */
package com.rensalix.stage;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.google.common.base.Objects;
import com.rensalix.BoardGameType;
import com.rensalix.actions.MenuActionConfig;
import com.rensalix.actions.MenuActions;
import com.rensalix.assets.AssetLoader;
import com.rensalix.audio.SoundSettings;
import com.rensalix.buildtools.AppSaleType;
import com.rensalix.item.IndexedItem;
import com.rensalix.config.AppConfig;
import com.rensalix.controller.GameController;
import com.rensalix.controller.MoveExecutor;
import com.rensalix.controller.MoveHandler;
import com.rensalix.controller.MoveQueue;
import com.rensalix.controller.MoveResolver;
import com.rensalix.controller.NetworkMatchHandler;
import com.rensalix.controller.SaveManager;
import com.rensalix.controller.result.MatchSynced;
import com.rensalix.controller.result.ReloadOnlineGame;
import com.rensalix.controller.result.StartOnlineGame;
import com.rensalix.engine.EventScheduler;
import com.rensalix.engine.GameSession;
import com.rensalix.engine.SessionStartedEvent;
import com.rensalix.event.AchievementsRequestedEvent;
import com.rensalix.event.BoardDraggedEvent;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.BoardUpdateRequestedEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.EventFilters;
import com.rensalix.event.GameSyncedEvent;
import com.rensalix.event.InputEvent;
import com.rensalix.event.LoadGameEvent;
import com.rensalix.event.LoadGameFailedEvent;
import com.rensalix.event.MatchOverEvent;
import com.rensalix.event.MoveFailureEvent;
import com.rensalix.event.MoveFailureOpponentEvent;
import com.rensalix.event.MoveSuccessfulEvent;
import com.rensalix.event.NewGameEvent;
import com.rensalix.event.NewMatchRequestedEvent;
import com.rensalix.event.NewOnlineGameEvent;
import com.rensalix.event.OnlineGameLoadFailedEvent;
import com.rensalix.event.OnlineGameLoadedEvent;
import com.rensalix.event.OnlineMatchRequestedEvent;
import com.rensalix.event.ShowAllUserLeaderboardsEvent;
import com.rensalix.event.ShowLeaderboardByIdEvent;
import com.rensalix.event.ShowLeaderboardEvent;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.event.UndoRequestedEvent;
import com.rensalix.font.symbols.FontAwesomeSymbols;
import com.rensalix.gameservices.GameServices;
import com.rensalix.gameservices.GameServicesSession;
import com.rensalix.gameservices.SavedGame;
import com.rensalix.gameservices.SavedGameRequest;
import com.rensalix.gameservices.leaderboard.Leaderboard;
import com.rensalix.geometry.Bounds;
import com.rensalix.geometry.Point;
import com.rensalix.geometry.Rect;
import com.rensalix.geometry.Size;
import com.rensalix.graphics.util.ImageUtils;
import com.rensalix.graphics.util.StageSizes;
import com.rensalix.graphics.widget.TutorialLauncher;
import com.rensalix.input.BoardInputHandler;
import com.rensalix.input.KeyListener;
import com.rensalix.layout.Layout;
import com.rensalix.localization.Translator;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.injection.ExitHandler;
import com.rensalix.model.BoardModel;
import com.rensalix.model.DimensionProvider;
import com.rensalix.model.GameSettingsStore;
import com.rensalix.platform.AppPlatform;
import com.rensalix.player.Match;
import com.rensalix.player.MatchUpdateListener;
import com.rensalix.saves.SaveSlotStore;
import com.rensalix.score.LevelCalculator;
import com.rensalix.score.PlayerLevel;
import com.rensalix.screen.BoardMainScreen;
import com.rensalix.screen.BoardMainScreenFactory;
import com.rensalix.screen.BottomBarStyle;
import com.rensalix.screen.GameListScreen;
import com.rensalix.screen.GameListScreenFactory;
import com.rensalix.screen.GameServicesScreen;
import com.rensalix.screen.GameServicesScreenFactory;
import com.rensalix.screen.GameSetupScreen;
import com.rensalix.screen.MenuOptions;
import com.rensalix.screen.MenuScreen;
import com.rensalix.screen.MenuScreenFactory;
import com.rensalix.screen.OnePlayerScreenFactory;
import com.rensalix.screen.OnlineOptionsScreen;
import com.rensalix.screen.OnlineOptionsScreenFactory;
import com.rensalix.screen.OnlineScreen;
import com.rensalix.screen.OnlineScreenFactory;
import com.rensalix.screen.PlayerStats;
import com.rensalix.screen.SaveLoadScreen;
import com.rensalix.screen.SaveLoadScreenFactory;
import com.rensalix.screen.ScoreLabels;
import com.rensalix.screen.ScoreScreen;
import com.rensalix.screen.ScoreScreenFactory;
import com.rensalix.screen.ScreenChooser;
import com.rensalix.screen.ScreenStage;
import com.rensalix.screen.StatsScreen;
import com.rensalix.screen.StatsScreenFactory;
import com.rensalix.screen.SubScreen;
import com.rensalix.screen.TopBarStyle;
import com.rensalix.screen.TutorialScreen;
import com.rensalix.screen.TutorialScreenConfig;
import com.rensalix.screen.TutorialScreenFactory;
import com.rensalix.screen.TwoPlayerScreenFactory;
import com.rensalix.screen.TwoPlayerSetupScreen;
import com.rensalix.screen.UseThemeChooserButton;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.skin.SkinProvider;
import com.rensalix.store.Store;
import com.rensalix.util.callback.BoardCallback;
import com.rensalix.util.value.Holder;
import com.rensalix.view.BoardLayout;
import com.rensalix.view.BoardLayoutProvider;
import com.rensalix.view.BoardView;
import com.rensalix.view.style.BoardStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A single stage serving three roles: gesture listener for board touches, MenuActions target that
 * each sub-screen receives as `this`, and MatchUpdateListener for online match changes. The
 * generic parameters are threaded unchanged into every controller and view it reads from the
 * dependency bundle.
 */
public final class GameBoardScreen<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
        extends ScreenStage implements GestureDetector.GestureListener, MenuActions, MatchUpdateListener {

    // region Fields
    /**
     * Logger.
     */
    private final Logger logger;

    /**
     * Background image on this screen.
     */
    private final Image backgroundImage;

    /**
     * The view of the game board.
     */
    private final BoardView<TYPE, COORD, DIM> boardView;

    /**
     * Main screen containing the top bar and the bottom bar.
     */
    private final BoardMainScreen mainScreen;

    /**
     * Main menu screen.
     */
    private final MenuScreen menuScreen;

    /**
     * Online options screen.
     */
    private final SubScreen optionsScreen;

    /**
     * Game list screen.
     */
    private final SubScreen gameListScreen;

    /**
     * The screen to set up a one player game.
     */
    private final GameSetupScreen onePlayerScreen;

    /**
     * The screen to set up a two player game.
     */
    private final GameSetupScreen twoPlayerScreen;

    /**
     * Save and load screen.
     */
    private final SaveLoadScreen saveLoadScreen;

    /**
     * Stats screen.
     */
    private final StatsScreen statsScreen;

    /**
     * Tutorial screen.
     */
    private final TutorialScreen tutorialScreen;

    /**
     * Online game screen.
     */
    private final OnlineScreen onlineScreen;

    /**
     * Game services screen.
     */
    private final GameServicesScreen gameServicesScreen;

    /**
     * Score screen.
     */
    private final ScoreScreen scoreScreen;

    /**
     * Tutorial prompt screen.
     */
    private final SubScreen tutorialPromptScreen;

    /**
     * Pixmap released when leaving the main screen or disposing this screen.
     */
    private Pixmap pixmap;

    /**
     * Game services session attached to saved games.
     */
    private GameServicesSession gameServicesSession;

    /**
     * Context dependencies for this game board screen.
     */
    final BoardDependencies<TYPE, COORD, DIM, MOVE> context;

    // Touch state.
    boolean inputLocked = false;
    /**
     * Start point of the latest gesture touch-down. fling reports only velocities, so it hit-tests
     * the board at this stored point instead.
     */
    private float touchStartX;
    private float touchStartY;
    /**
     * Board view scale captured on each gesture touch-down. It starts at 1 until the first touch
     * arrives.
     */
    private float zoomScale = 1f;

    // endregion

    // region Constructor

    /**
     * Create the game board screen with {@link BoardDependencies}.
     *
     * @param dependencies - the game board dependencies.
     * @param viewport     - the viewport of the stage.
     * @param dimension    - the dimension of the board.
     * @param initialSide  - the bounds handed to the stage.
     * @param stage        - the {@link Stage} that holds the background image.
     */
    public GameBoardScreen(
            BoardDependencies<TYPE, COORD, DIM, MOVE> dependencies,
            Viewport viewport,
            DIM dimension,
            Bounds initialSide,
            Stage stage
    ) {
        // The superclass sets up `bounds` from initialSide. The frame size derived from it on the
        // next line is passed to every sub-screen, so all screens share one size.
        super(dependencies.config, viewport, initialSide);

        this.context = dependencies;

        this.logger = dependencies.logFactory.getLogger(getClass());
        Size frame = StageSizes.sizeOf(bounds);

        // Set up the board layout.
        final BoardLayout layout = dependencies.layoutProvider.createLayout();
        // The layout and, further down, the board view are published through shared holders before
        // any sub-screen is built. Collaborators holding the same Holder instances can then read
        // them.
        dependencies.layoutHolder.set(layout);

        {
            // Set up the main screen background.
            final Texture backgroundTexture = AssetLoader.load(logger, dependencies.assets, "background.jpg", Texture.class);
            // The background is added to the supplied stage, not to this screen. It fills its
            // parent and is sent behind the other actors of that stage, so it draws underneath
            // them.
            backgroundImage = new Image(backgroundTexture);
            backgroundImage.setFillParent(true);
            stage.addActor(backgroundImage);
            backgroundImage.toBack();

            // Set up the board view.
            boardView = dependencies.boardFactory.create(dimension);
            // The board view is created for the given board dimension. It is handed to the main
            // screen and later reshaped by refreshView.
            dependencies.boardViewHolder.set(boardView);

            // Set up the main screen and its top and bottom bars.
            BoardMainScreenFactory mainScreenFactory = dependencies.mainScreenFactory;
            AppPlatform mainPlatform = mainScreenFactory.platformProvider.get();
            AppSaleType mainSaleType = mainScreenFactory.saleTypeProvider.get();
            Translator mainTranslator = mainScreenFactory.translatorProvider.get();
            Dimension screenDimension = mainScreenFactory.dimensionProvider.get();
            external.PlatformBridge mainPlatformBridge = mainScreenFactory.platformBridgeProvider.get();
            EventBus<BoardEvent> mainEventBus = mainScreenFactory.eventBusProvider.get();
            BoardStyle boardStyle = mainScreenFactory.boardStyleProvider.get();
            TopBarStyle topBarStyle = mainScreenFactory.topBarStyleProvider.get();
            BoardMainScreen.Options mainOptions = mainScreenFactory.optionsProvider.get();
            BottomBarStyle bottomBarStyle = mainScreenFactory.bottomBarStyleProvider.get();
            UseThemeChooserButton mainThemeButton = mainScreenFactory.themeButtonProvider.get();
            // Each provider is read once, here, and its value goes straight into the constructor.
            // The main screen gets this instance, the shared frame, the board view and the layout,
            // so it owns the top bar and bottom bar around the board.
            mainScreen = new BoardMainScreen(mainPlatform, mainSaleType, mainTranslator, screenDimension, mainPlatformBridge,
                    mainEventBus, boardStyle, topBarStyle, mainOptions, bottomBarStyle, mainThemeButton, this, frame,
                    boardView, layout);
            addScreen(mainScreen);

            // Set up the menu screen.
            MenuScreenFactory menuFactory = dependencies.menuFactory;
            SkinProvider menuSkin = menuFactory.skinProvider.get();
            Translator menuTranslator = menuFactory.translatorProvider.get();
            AppPlatform menuPlatform = menuFactory.platformProvider.get();
            MenuActionConfig menuActionConfig = menuFactory.actionConfigProvider.get();
            BoardGameType gameType = menuFactory.gameTypeProvider.get();
            AppSaleType menuSaleType = menuFactory.saleTypeProvider.get();
            MenuScreen.Style menuStyle = menuFactory.styleProvider.get();
            TutorialPromptSettings promptSettings = menuFactory.promptSettingsProvider.get();
            MenuScreen.Buttons menuButtons = menuFactory.buttonsProvider.get();
            MenuScreen.Links menuLinks = menuFactory.linksProvider.get();
            MenuScreen.Callbacks menuCallbacks = menuFactory.callbacksProvider.get();
            MenuOptions menuOptions = menuFactory.menuOptionsProvider.get();
            PlayerStats menuPlayerStats = menuFactory.playerStatsProvider.get();
            Store store = menuFactory.storeProvider.get();
            UseThemeChooserButton menuThemeButton = menuFactory.themeButtonProvider.get();
            menuScreen = new MenuScreen(menuSkin, menuTranslator, menuPlatform, menuActionConfig, gameType, menuSaleType,
                    menuStyle, promptSettings, menuButtons, menuLinks, menuCallbacks, menuOptions, menuPlayerStats, store,
                    menuThemeButton, this, frame);
            // This must follow the menuScreen assignment because it writes to
            // menuScreen.soundButton. It makes the sound icon match the stored sound setting
            // before the menu is first shown.
            updateVolumeLabel();
            addScreen(menuScreen);

            OnlineOptionsScreenFactory optionsFactory = dependencies.optionsFactory;
            SkinProvider optionsSkin = optionsFactory.skinProvider.get();
            Translator optionsTranslator = optionsFactory.translatorProvider.get();
            optionsScreen = new OnlineOptionsScreen(optionsSkin, optionsTranslator, this, frame);
            addScreen(optionsScreen);

            GameListScreenFactory gameListFactory = dependencies.gameListFactory;
            SkinProvider gameListSkin = gameListFactory.skinProvider.get();
            Translator gameListTranslator = gameListFactory.translatorProvider.get();
            gameListScreen = new GameListScreen(gameListSkin, gameListTranslator, this, frame);
            addScreen(gameListScreen);

            // Set up screen for one player.
            onePlayerScreen = dependencies.onePlayerFactory.create(this, frame);
            addScreen(onePlayerScreen);

            // Set up screen for two players.
            TwoPlayerScreenFactory twoPlayerFactory = dependencies.twoPlayerFactory;
            SkinProvider twoPlayerSkin = twoPlayerFactory.skinProvider.get();
            Translator twoPlayerTranslator = twoPlayerFactory.translatorProvider.get();
            twoPlayerFactory.settingsProvider.get();
            twoPlayerScreen = new TwoPlayerSetupScreen(twoPlayerSkin, twoPlayerTranslator, this, frame);
            addScreen(twoPlayerScreen);

            // Set up the save and load screen.
            SaveLoadScreenFactory saveLoadFactory = dependencies.saveLoadFactory;
            SaveSlotStore saveSlots = saveLoadFactory.saveSlotsProvider.get();
            Translator saveLoadTranslator = saveLoadFactory.translatorProvider.get();
            SkinProvider saveLoadSkin = saveLoadFactory.skinProvider.get();
            AppPlatform saveLoadPlatform = saveLoadFactory.platformProvider.get();
            saveLoadScreen = new SaveLoadScreen(saveSlots, saveLoadTranslator, saveLoadSkin, saveLoadPlatform, this, frame);
            addScreen(saveLoadScreen);

            // Set up the stats screen.
            StatsScreenFactory statsFactory = dependencies.statsFactory;
            Translator statsTranslator = statsFactory.translatorProvider.get();
            GameServices statsGameServices = statsFactory.gameServicesProvider.get();
            statsFactory.leaderboardsProvider.get();
            LevelCalculator levels = statsFactory.levelsProvider.get();
            PlayerStats statsPlayerStats = statsFactory.playerStatsProvider.get();
            AppPlatform statsPlatform = statsFactory.platformProvider.get();
            MenuScreen.Callbacks statsCallbacks = statsFactory.callbacksProvider.get();
            statsScreen = new StatsScreen(statsTranslator, statsGameServices, levels, statsPlayerStats, statsPlatform,
                    statsCallbacks, this, frame);
            addScreen(statsScreen);

            // The tutorial screen exists only when the tutorial config is enabled; otherwise the
            // field is null. resumeOrStart checks the same flag before using it.
            if (dependencies.tutorialScreenConfig.enabled) {
                // Set up the tutorial screen
                TutorialScreenFactory tutorialFactory = dependencies.tutorialFactory;
                TutorialScreenConfig tutorialScreenConfig = dependencies.tutorialScreenConfig;
                LoggerFactory tutorialLoggerFactory = tutorialFactory.loggerFactoryProvider.get();
                AssetManager tutorialAssets = tutorialFactory.assetManagerProvider.get();
                tutorialScreen = new TutorialScreen(tutorialLoggerFactory, tutorialAssets, frame, tutorialScreenConfig);
                addScreen(tutorialScreen);
            } else {
                tutorialScreen = null;
            }

            // The online screen is built only when game services report online support; otherwise
            // the field stays null.
            if (dependencies.gameServices.isOnlineSupported()) {
                // Set up the online game screen
                OnlineScreenFactory onlineFactory = dependencies.onlineFactory;
                Translator onlineTranslator = onlineFactory.translatorProvider.get();
                onlineFactory.skinProvider.get();
                onlineFactory.eventBusProvider.get();
                GameServices onlineGameServices = onlineFactory.gameServicesProvider.get();
                onlineScreen = new OnlineScreen(onlineTranslator, onlineGameServices, this, frame);
                addScreen(onlineScreen);
            } else {
                onlineScreen = null;
            }

            // Set up the game services screen.
            GameServicesScreenFactory gameServicesFactory = dependencies.gameServicesFactory;
            Translator gameServicesTranslator = gameServicesFactory.translatorProvider.get();
            gameServicesFactory.skinProvider.get();
            AppPlatform gameServicesPlatform = gameServicesFactory.platformProvider.get();
            external.ReviewPrompt reviewPrompt = gameServicesFactory.reviewPromptProvider.get();
            external.PlatformBridge gameServicesPlatformBridge = gameServicesFactory.platformBridgeProvider.get();
            gameServicesScreen = new GameServicesScreen(gameServicesTranslator, gameServicesPlatform, reviewPrompt,
                    gameServicesPlatformBridge, this, frame);
            addScreen(gameServicesScreen);

            // Set up the score screen
            ScoreScreenFactory scoreFactory = dependencies.scoreFactory;
            Translator scoreTranslator = scoreFactory.translatorProvider.get();
            EventBus<BoardEvent> scoreEventBus = scoreFactory.eventBusProvider.get();
            ScoreLabels scoreLabels = scoreFactory.scoreLabelsProvider.get();
            PlayerStats scorePlayerStats = scoreFactory.playerStatsProvider.get();
            scoreScreen = new ScoreScreen(scoreTranslator, scoreEventBus, scoreLabels, scorePlayerStats, this, frame);
            addScreen(scoreScreen);

            // The tutorial prompt screen is never created.
            if (dependencies.tutorialPromptSettings.enabled) {
                tutorialPromptScreen = null;
                addScreen(tutorialPromptScreen);
            } else {
                tutorialPromptScreen = null;
            }

            // Set only after every sub-screen has been added with addScreen.
            initialized = true;
        }

        // Registered last, once every field is assigned, so the callback never sees a half-built
        // screen. Only TwoPlayerGameEndedEvent passes the filter, and it calls refreshTopBar. For
        // example, an online game that has just ended switches the bar from ONLINE_IN_PROGRESS to
        // ONLINE_OVER.
        dependencies
                .eventBus
                .register(EventFilters.filtered(
                    event -> event instanceof TwoPlayerGameEndedEvent,
                    this::refreshTopBar
                ));

    }

    // endregion

    // region Protocol

    public final void resumeOrStart() {
        // Startup order: show the board, start the session, unlock input, start a baseline game,
        // then resume the autosave or restart. The tutorial prompt and tutorial run last.
        showScreen(mainScreen);

        // Start the move session once.
        {
            final MoveExecutor<TYPE, COORD, DIM, MOVE> moveExecutor = context.moveExecutor;
            final GameSession session = moveExecutor.session;
            final EventScheduler scheduler = moveExecutor.scheduler;
            // The started flag makes repeated calls, such as one per app resume, post
            // SessionStartedEvent only on the first call.
            if (!session.started) {
                session.started = true;
                scheduler.post(new SessionStartedEvent(session));
            }
        }
        // Unlock the input.
        context.moveExecutor.session.locked = false;

        // Starting with the default settings, no match id, no match and no AI gives a baseline
        // game before the autosave is tried.
        context.gameController.start(context.defaultSettings, null, null, false);

        // Resume the autosaved game unless it was an online one.
        final GameController<TYPE, COORD, DIM, MOVE> gameController = context.gameController;
        TwoPlayerBoardGameState autosave = gameController.autosaveStore.load("autosave");
        // The ternary tries a load only for a non-null, non-network autosave. A missing autosave,
        // a NETWORK autosave or a failed load all fall through to restartGame. For example, a
        // saved ONE_PLAYER game that loads goes to refreshView, while a NETWORK autosave is never
        // loaded.
        if (autosave != null && autosave.getGameSettings().getType() != GameSettingsType.NETWORK
                ? gameController.load(autosave, null) : false) {
            refreshView();
        } else {
            restartGame();
        }

        // The "tutorial_shown" key is written before the prompt is shown, so the prompt appears on
        // start at most once for as long as the preference store keeps the key.
        if (context.tutorialPromptSettings.enabled && context.tutorialPromptSettings.showOnStart && !context.prefs.contains("tutorial_shown")) {
            context.prefs.add("tutorial_shown");
            showTutorialPrompt();
        }

        if (context.tutorialScreenConfig.enabled) {
            // tutorialScreen is non-null here because the constructor created it under the same
            // enabled flag. ShowTutorialTask is scheduled with a 0.1 delay instead of running
            // inline.
            tutorialScreen.start(this, context.scheduler, TutorialCallback.INSTANCE);
            context.scheduler.schedule(new ShowTutorialTask(this), 0.1F);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void returnToGame() {
        // This does nothing when the board is already showing, so repeated calls are harmless.
        // Otherwise it releases the pixmap and drops queued moves before switching back.
        if (getCurrentScreen() != mainScreen) {
            disposePixmap();
            context.moveQueue.clear();
            switchToScreen(mainScreen);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean keyDown(int keycode) {
        // BACK is always reported as consumed. It steps back from a sub-screen, or goes to the
        // exit handler when the board is showing. Every other key goes to each registered listener
        // and is reported unconsumed, so later input processors still see it.
        boolean consumed = true;

        if (keycode == Keys.BACK) {
            if (getCurrentScreen() != mainScreen) {
                back();
            } else {
                context.exitHandler.handleBack();
            }
        } else {
            for (KeyListener listener : context.keyListeners) {
                listener.keyDown(keycode);
            }
            consumed = false;
        }

        return consumed;
    }

    @Override
    public final boolean keyUp(int keycode) {
        // Key releases go to every listener, including BACK, and are never consumed.
        for (KeyListener listener : context.keyListeners) {
            listener.keyUp(keycode);
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void openMenu() {
        // The menu opens only from the board screen. The controller state is paused first, so the
        // game does not advance while the menu is up.
        if (getCurrentScreen() == mainScreen) {
            disposePixmap();
            context.moveQueue.controller.state.paused = true;
            showScreen(menuScreen);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void openOptions() {
        showScreen(optionsScreen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void showAchievements() {
        // The event is posted before the services call, so listeners see the request even if the
        // services call fails.
        context.eventBus.post(new AchievementsRequestedEvent());
        context.gameServices.showAchievements();
    }

    /**
     * A GdxRuntimeException thrown while disposing is swallowed, so the screen switch or dispose
     * that called this still goes ahead.
     */
    private void disposePixmap() {
        if (pixmap != null) {
            try {
                pixmap.dispose();
            } catch (GdxRuntimeException ignored) {
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void showLeaderboard(Leaderboard leaderboard) {
        // The screen is logged to analytics and the event is posted, then the leaderboard UI is
        // opened through game services.
        analytics.logScreen("GameServices Leaderboard");
        context.eventBus.post(new ShowLeaderboardEvent(leaderboard));
        context.gameServices.showLeaderboard(leaderboard);
    }

    @Override
    public final void showLeaderboardById(String leaderboardId) {
        // Unlike showLeaderboard, this makes no game services call. The analytics log and the
        // posted event are its only effects.
        analytics.logScreen("GameServices Leaderboard");
        context.eventBus.post(new ShowLeaderboardByIdEvent(leaderboardId));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void openOnePlayerSetup() {
        // Stored settings are copied into the setup screen only when they are of the matching
        // type. Otherwise the screen keeps whatever values it already holds.
        final TwoPlayerBoardGameSettings gameSettings = context.settingsStore.getSettings();
        if (gameSettings.getType() == GameSettingsType.ONE_PLAYER) {
            onePlayerScreen.applySettings(gameSettings);
        }

        showScreen(onePlayerScreen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void openTwoPlayerSetup() {
        // Same rule as the one-player setup: only TWO_PLAYER settings are applied before the
        // screen is shown.
        final TwoPlayerBoardGameSettings gameSettings = context.settingsStore.getSettings();
        if (gameSettings.getType() == GameSettingsType.TWO_PLAYER) {
            twoPlayerScreen.applySettings(gameSettings);
        }

        showScreen(twoPlayerScreen);
    }

    private void updateVolumeLabel() {
        // The sound button shows one of two icon symbols, chosen by the current sound state.
        final boolean soundOn = context.soundSettings.isSoundOn();
        menuScreen.soundButton.setText(soundOn ? FontAwesomeSymbols.VOLUME_ON.toString() : FontAwesomeSymbols.VOLUME_OFF.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void toggleSound() {
        // While the action guard is active, the request goes to the guard with this screen and the
        // sound setting is left unchanged.
        if (context.actionGuard.isActive()) {
            context.actionGuard.intercept(this);
        } else {
            context.soundSettings.toggleSound();
            updateVolumeLabel();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void goBack() {
        back();
    }

    private boolean checkPendingState() {
        if (context.platform.isDesktop()) {
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setBackground(String path) {
        // Only the texture of the existing background Image is swapped. Its fill-parent setting
        // and its place behind other actors stay as they are.
        final Texture imageTexture = AssetLoader.load(logger, context.assets, path, Texture.class);
        ImageUtils.setTexture(backgroundImage, imageTexture);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void openStats() {
        // The stats screen is filled from game services before it is shown, so it reflects the
        // latest score every time it opens.
        statsScreen.nameLabel.setText(statsScreen.gameServices.getPlayerName());

        long currentScore = statsScreen.gameServices.getScore(Leaderboard.TOTAL_SCORE);
        PlayerLevel currentLevel = statsScreen.levels.levelFor(currentScore);
        statsScreen.levelLabel.setText(currentLevel.title);
        // The score target is looked up for the current level. The label reads score over target;
        // for example, 1500 and 2000 give "1500 / 2000".
        int nextLevelScore = statsScreen.levels.scoreFor(currentLevel);
        statsScreen.scoreLabel.setText(String.valueOf(currentScore) + " / " + nextLevelScore);
        // Progress is a percentage. With 1500 of 2000 it is 150000 / 2000.0001, about 75. The
        // added 0.0001 keeps the divisor non-zero when the target is 0.
        statsScreen.progressBar.setValue((currentScore * 100.0f) / (nextLevelScore + 0.0001f));
        statsScreen.rewardLabel.setText(
                "0 \u8353"
        );
        showScreen(statsScreen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void undoMove() {
        // When the guard is active, the undo is intercepted and no UndoRequestedEvent is posted.
        // Otherwise the event is posted whether or not the undo goes ahead.
        if (context.actionGuard.isActive()) {
            context.actionGuard.intercept(this);
        } else {
            context.eventBus.post(new UndoRequestedEvent());

            final MoveHandler<TYPE, COORD, DIM, MOVE> moveHandler = context.moveHandler;

            boolean undone;
            // Undo is refused for network games and while the session is busy. Otherwise it runs
            // only if the game reports canUndo, whether or not moves are pending.
            if (moveHandler.currentGame.get().settings.getType() == GameSettingsType.NETWORK) {
                // network games cannot be undone.
                undone = false;
            } else if (moveHandler.sessionProvider.get().isBusy()) {
                undone = false;
            } else if (moveHandler.pendingMoves.isEmpty()) {
                if (moveHandler.game.canUndo()) {
                    while (!moveHandler.pendingMoves.isEmpty()) {
                        if (!moveHandler.game.canUndo()) {
                            moveHandler.aiPlayer.cancel();
                            break;
                        }
                    }

                    moveHandler.undoAction.run();
                    // After an undo the session is locked. resumeOrStart is where the shown code
                    // clears this lock.
                    moveHandler.sessionProvider.get().locked = true;
                    undone = true;
                } else {
                    undone = false;
                }
            } else if (!moveHandler.game.canUndo()) {
                undone = false;
            } else {
                moveHandler.undoAction.run();
                moveHandler.sessionProvider.get().locked = true;
                undone = true;
            }

            // The view is refreshed only when an undo actually ran. A refused undo leaves the
            // board untouched.
            if (undone) {
                refreshView();
            }
        }
    }

    private void startGame(TwoPlayerBoardGameSettings gameSettings, String matchId, Match match, boolean andPlayAi) {
        // The switch to the board and the queue clear come before the controller starts, so moves
        // queued for the old game are dropped. NewGameEvent is posted after refreshView, so
        // listeners see the new board.
        switchToScreen(mainScreen);
        context.moveQueue.clear();

        context.gameController.start(gameSettings, matchId, match, andPlayAi);
        refreshView();

        context.eventBus.post(new NewGameEvent());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void startNewGame(TwoPlayerBoardGameSettings gameSettings) {
        startGame(gameSettings, null, null, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void openGameServices() {
        showScreen(gameServicesScreen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void openScores() {
        // The total sums every score, but labels are filled only up to the shorter of the two
        // lists. For example, five scores and three labels show the first three scores, a total
        // covering all five, and no label for the last two.
        scoreScreen.totalLabel.setText(ScoreScreen.format(scoreScreen.scores.stream().mapToLong(Long::longValue).sum()));
        for (int i = 0; i < Math.min(scoreScreen.scores.size(), scoreScreen.scoreLabels.size()); i++) {
            scoreScreen.scoreLabels.get(i).setText(ScoreScreen.format(scoreScreen.scores.get(i)));
        }
        showScreen(scoreScreen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void dispose() {
        // The pixmap is released before the superclass dispose runs.
        disposePixmap();
        super.dispose();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void restartGame() {
        // A network game in progress is not restarted: the call does nothing. Other games restart
        // with the stored settings through startNewGame.
        final boolean isNetworkGame = context.settingsStore.getSettings().getType() == GameSettingsType.NETWORK;
        if (!isNetworkGame) {
            startNewGame(context.settingsStore.getSettings());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void restartGameWithAi() {
        // Unlike restartGame, there is no network check here. It starts with the stored settings
        // and with the AI flag set.
        startGame(context.settingsStore.getSettings(), null, null, true);
    }

    private void saveOrLoad(boolean forcePrompt) {
        // This acts only from the menu or the board screen. The current state is serialized for
        // both saving and loading, and forcePrompt is false for save and true for load.
        if (getCurrentScreen() == menuScreen || getCurrentScreen() == mainScreen) {
            analytics.logScreen("GameServices Save/Load Game");
            final SaveManager<TYPE, COORD, DIM, MOVE> saveManager = context.saveManager;
            final String saveName = saveManager.nameProvider.get();
            final byte[] saveData = saveManager.stateSerializer.serializeCurrent();
            final SavedGame savedGame = new SavedGame(saveName, saveData, gameServicesSession);
            // On a successful sync the board is shown again, and then GameSyncedEvent is posted.
            final Runnable successGameSync = () -> {
                returnToGame();
                context.eventBus.post(new GameSyncedEvent());
            };
            final SaveLoadCallback saveOnlineCallback = new SaveLoadCallback(this);

            final SavedGameRequest saveHandler = new SavedGameRequest(
                    savedGame,
                    successGameSync,
                    saveOnlineCallback,
                    forcePrompt
            );

            // Platforms with saved-game support get the request directly. Otherwise the request
            // fills the local save/load screen.
            if (context.gameServices.supportsSavedGames()) {
                context.gameServices.openSavedGames(saveHandler);
            } else {
                saveLoadScreen.request = saveHandler;
                saveLoadScreen.titleLabel.setText(saveLoadScreen.translator.translate("board_common",
                        saveLoadScreen.request.load ? "Load Game" : "Save Game"));
                // When loading, only slots holding a save are active.
                for (int i = 0; i < saveLoadScreen.slotButtons.length; i++) {
                    // When loading, only slots holding a save are active; when saving, every slot
                    // is active. For example, with three slots and only slot 1 saved, a load
                    // enables just button 1.
                    saveLoadScreen.slotButtons[i].setActive(saveLoadScreen.request.load
                            ? saveLoadScreen.slots.hasSave(SaveLoadScreen.slotKey(i)) : true);
                }
                showScreen(saveLoadScreen);
            }
        }
    }

    /**
     * The data must be non-null, since its length is logged first. The load fails if decoding
     * yields null or the controller refuses the state. On success the view is refreshed, the board
     * is shown and LoadGameEvent is posted; on failure LoadGameFailedEvent is posted.
     */
    final boolean loadGameData(byte[] data, Match fromMatch) {
        boolean loaded = false;

        final GameController<TYPE, COORD, DIM, MOVE> gameController = context.gameController;
        gameController.logger.info("Attempt to load game data with size: " + data.length);

        final TwoPlayerBoardGameState<COORD, DIM, MOVE> gameState = gameController.stateCodec.deserialize(data);
        if (gameState != null) {
            final boolean processedGameLoad = gameController.load(gameState, fromMatch);

            if (processedGameLoad) {
                // load success.
                loaded = true;
                refreshView();
                returnToGame();

                context.eventBus.post(new LoadGameEvent());
            }
        }

        if (!loaded) {
            logger.info("Game failed to load.");
            context.eventBus.post(new LoadGameFailedEvent());
        }

        return loaded;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void saveGame() {
        saveOrLoad(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void loadGame() {
        saveOrLoad(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void openGameList() {
        showScreen(gameListScreen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void playOnline() {
        // Online play and invitations start only from the options screen; calls from other screens
        // are ignored.
        if (getCurrentScreen() == optionsScreen) {
            analytics.logScreen("GameServices Play Online");
            context.gameServices.playOnline();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void showInvitations() {
        if (getCurrentScreen() == optionsScreen) {
            analytics.logScreen("GameServices Match Invitations");
            context.gameServices.showInvitations();
        }
    }

    final void refreshTopBar() {
        final BoardMainScreen.TopBarMode mode;
        // The mode depends on whether the network session is online and, if so, whether the
        // resolved game is over. For example, an online game still in play gives
        // ONLINE_IN_PROGRESS, and any offline game gives LOCAL.
        if (context.networkHandler.sessionProvider.get().isOnline()) {
            // an online game is in play.
            mode =
                context
                        .moveResolver
                        .get()
                        .isOver()
                        ? BoardMainScreen.TopBarMode.ONLINE_OVER
                        : BoardMainScreen.TopBarMode.ONLINE_IN_PROGRESS;

        } else {
            // it's a local game.
            mode = BoardMainScreen.TopBarMode.LOCAL;

        }

        mainScreen.setTopBarMode(mode);
        checkPendingState();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void surrender() {
        final NetworkMatchHandler<TYPE, COORD, DIM, MOVE> networkHandler = context.networkHandler;
        final MoveExecutor<TYPE, COORD, DIM, MOVE> moveExecutor = networkHandler.moveExecutor;

        boolean surrendered;
        // A surrender happens only on the local player's turn, for the side the session reports.
        // Otherwise nothing is surrendered and NewMatchRequestedEvent is posted instead of
        // MatchOverEvent.
        if (moveExecutor.turnTracker.isLocalTurn()) {
            final GameSession session = moveExecutor.session;
            session.game.surrenderForSide(session.sideProvider.get());
            surrendered = true;
        } else {
            surrendered = false;
        }

        if (surrendered) {
            networkHandler.eventBus.post(new MatchOverEvent());
        } else {
            networkHandler.eventBus.post(new NewMatchRequestedEvent());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void requestOnlineMatch() {
        // The event is posted before quick matching starts through game services.
        context.eventBus.post(new OnlineMatchRequestedEvent());
        context.gameServices.startQuickMatch();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void showAllLeaderboards() {
        analytics.logScreen("GameServices All Leaderboards");
        context.eventBus.post(new ShowAllUserLeaderboardsEvent());
        context.gameServices.showAllLeaderboards();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void showTutorialPrompt() {
        showScreen(tutorialPromptScreen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void showTutorial(String tutorialId, Runnable runAfterTutorialEnded) {
        // All tutorial handling is left to the launcher, including running the callback after the
        // tutorial ends.
        context.tutorialLauncher.launch(this, tutorialId, runAfterTutorialEnded);
    }

    /**
     * Refresh the view to perform update on the board.
     */
    final void refreshView() {
        // The top bar is set first. The current dimension then goes to both the board view and the
        // main screen before the board state is applied. BoardUpdateRequestedEvent is posted last,
        // after the view holds the new state.
        refreshTopBar();

        logger.info("Refresh view");
        final DIM dimension = context.dimensionProvider.getDimension();
        boardView.setDimension(dimension);
        mainScreen.setDimension((Dimension) dimension);
        boardView.setBoard(context.boardModel.getState());

        checkPendingState();
        context.eventBus.post(new BoardUpdateRequestedEvent());
    }

    // endregion

    // region Board Callbacks and Listeners

    private boolean handleBoardTap(
            float screenX,
            float screenY,
            BoardCallback<COORD, Point> boardCallback,
            boolean dragged
    ) {
        // A touch counts as UI and skips the board when a sub-screen is showing, or when any
        // Dialog is among this stage's actors.
        boolean isUiEvent = false;

        if (getCurrentScreen() == mainScreen) {
            // An open dialog takes the touch.
            for (Actor uiActor : getActors()) {
                if (uiActor instanceof Dialog) {
                    isUiEvent = true;
                    break;
                }
            }
        } else {
            // This event is not for the main screen.
            isUiEvent = true;
        }

        boolean consumed = false;
        if (!isUiEvent) {
            // The screen point is converted into board-local space once. The same vector is used
            // for the hit test and for the point passed to the callback.
            final Vector2 boardVector = boardView.screenToLocalCoordinates(new Vector2(screenX, screenY));

            Coordinate coordinate = null;
            // A NaN component skips the hit test, so the coordinate stays null.
            if (!Float.isNaN(boardVector.x) && !Float.isNaN(boardVector.y)) {
                final Point boardPoint = Point.of(boardVector.x, boardVector.y);

                // create the view bounding box, padding included.
                // The box origin is the view position minus padding in parent space, converted
                // into the view's local space.
                final Vector2 xy = boardView.parentToLocalCoordinates(
                    new Vector2(
                        boardView.getX() - boardView.getPaddingX(),
                        boardView.getY() - boardView.getPaddingY()
                    )
                );

                final Size boxSize = Size.of(
                    (boardView.getWidth() + boardView.getPaddingX() * 2.0F) / boardView.scale,
                    (boardView.getHeight() + boardView.getPaddingY() * 2.0F) / boardView.scale
                );

                // check if the board view contains the user input point.
                final Rect boxFrame = Rect.of(Point.of(xy.x, xy.y), boxSize);
                // Only a point inside the padded box is mapped to a board coordinate. A point in
                // the padding can still yield whatever coordinateAt returns for it.
                if (boxFrame.contains(boardPoint)) {
                    coordinate = boardView.coordinateAt(boardPoint);
                }
            }

            // Drags are reported even when the point is off the board.
            if (dragged || coordinate != null) {
                ((BoardCallback) boardCallback).call(coordinate, Point.of(boardVector.x, boardVector.y));
            }

            // The result is consumed only when a coordinate was found. A drag off the board is
            // still reported to the callback but returns false, so the caller falls back to the
            // stage.
            consumed = coordinate != null;
        }

        return consumed;
    }

    @Override
    public final boolean pan(float x, float y, float deltaX, float deltaY) {
        // Panning does no board work; it always returns false so other listeners still receive the
        // pan.
        if (getCurrentScreen() == mainScreen) {
            checkPendingState();
        }

        return false;
    }

    @Override
    public final boolean panStop(float x, float y, int pointer, int button) {
        // PanStopTask is scheduled with a 0.5 delay, not run at once.
        context.scheduler.schedule(new PanStopTask(this), 0.5f);
        return false;
    }

    @Override
    public final boolean zoom(float initialDistance, float distance) {
        // Returning false leaves zoom gestures to other listeners.
        return false;
    }

    @Override
    public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        if (getCurrentScreen() == mainScreen) {
            checkPendingState();
        }

        return false;
    }

    @Override
    public final void pinchStop() {
        // PinchStopTask is scheduled with the same 0.5 delay that pan stop uses.
        context.scheduler.schedule(new PinchStopTask(this), 0.5f);
        checkPendingState();
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer, int button) {
        boolean consumed = false;

        if (!inputLocked) {
            // The scale and start point are recorded before the hit test, so a later fling in this
            // gesture can reuse the start point.
            zoomScale = boardView.scale;
            inputLocked = false;

            touchStartX = x;
            touchStartY = y;

            consumed = handleBoardTap(x, y, context.boardInput::onTouchDown, false);
        }

        return consumed;
    }

    @Override
    public final boolean tap(float x, float y, int count, int button) {
        // TapCallback receives the tap count, so single and repeated taps reach the board through
        // the same hit test.
        return !inputLocked ? handleBoardTap(x, y, new TapCallback(this, count), false) : false;
    }

    @Override
    public final boolean fling(float velocityX, float velocityY, int button) {
        // Fling acts only on the board screen. It hit-tests the stored touch-down point because
        // the fling itself has no position.
        return getCurrentScreen() == mainScreen && !inputLocked
                ? handleBoardTap(touchStartX, touchStartY, new FlingCallback(this, velocityX, velocityY), false)
                : false;
    }

    @Override
    public final boolean longPress(float x, float y) {
        return !inputLocked ? handleBoardTap(x, y, new LongPressCallback(this), false) : false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        boolean consumed = false;

        if (!inputLocked) {
            // The board is tried first, and only an unconsumed touch goes to the stage's own
            // actors.
            consumed = handleBoardTap(screenX, screenY, context.boardInput::onTouchDown, false);
            if (!consumed) {
                consumed = super.touchDown(screenX, screenY, pointer, button);
            }
        }

        return consumed;
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer) {
        boolean consumed = false;

        if (!inputLocked) {
            // BoardDraggedEvent is posted for every unlocked drag, even one that ends up handled
            // by the stage. The hit test runs with dragged set, so drags off the board still reach
            // the callback.
            context.inputEventBus.post(new BoardDraggedEvent(x, y));

            consumed = handleBoardTap(x, y, new DragCallback(context.boardInput), true);
            if (!consumed) {
                consumed = super.touchDragged(x, y, pointer);
            }
        }

        return consumed;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        boolean consumed = false;

        // The pending-state check runs even while input is locked. The release is still hit-tested
        // as a drag, so a finger lifted off the board is reported.
        checkPendingState();

        if (!inputLocked) {
            consumed = handleBoardTap(x, y, new TouchUpCallback(context.boardInput), true);
            if (!consumed) {
                consumed = super.touchUp(x, y, pointer, button);
            }
        }

        return consumed;
    }

    @Override
    public final void onMatchUpdated(Match match, boolean userChangedMatch) {
        Object afterInput;

        final NetworkMatchHandler<TYPE, COORD, DIM, MOVE> networkHandler = context.networkHandler;
        // Updates for a match other than the current one are ignored unless the user switched to
        // it.
        if (!userChangedMatch && !Objects.equal(match.id, networkHandler.session.getCurrentMatchId())) {
            // Updates for another match are ignored unless the user switched to it.
            afterInput = null;
        } else if (match.data == null) {
            // the match has no data yet, start a new online game.
            networkHandler.logger.info("Start a new online game with id %s", match.id);

            // A match without data starts a fresh online game on the first side with the TIME_10
            // limit. The announcing event carries the auto-match count.
            final TimeConstraints timeLimit = TimeConstraints.TIME_10;

            networkHandler.eventBus.post(new NewOnlineGameEvent(match.autoMatchCount));
            afterInput = new StartOnlineGame(
                TwoPlayerBoardGameSettings.online(GameSide.FIRST, timeLimit),
                match.id,
                match
            );
        } else if (!Objects.equal(match.id, networkHandler.session.getCurrentMatchId())) {
            // another match is requested and its data is at hand.
            networkHandler.logger.info("Online match is not the current match. Reload");
            // A different match that already has data is reloaded whole through loadGameData, not
            // synced move by move.
            afterInput = new ReloadOnlineGame(match.data, match);
        } else {
            // user has the same match, perform move sync.
            networkHandler.logger.info("Online match is the current match. Perform new moves.");
            networkHandler.logger.info("Received data from network player.");

            // A decoding failure posts MoveFailureOpponentEvent. The outcome is still MatchSynced,
            // so the board is shown again.
            final TwoPlayerBoardGameState<COORD, DIM, MOVE> serializableGame = networkHandler.stateCodec.deserialize(match.data);
            if (serializableGame == null) {
                networkHandler.logger.info("Fail to get data from network");
                networkHandler.eventBus.post(new MoveFailureOpponentEvent());
            } else {
                // Only the moves beyond the local history are new.
                List newMoves = new ArrayList<>();
                List moves = networkHandler.moveDecoder.decode(serializableGame.getMoves(), serializableGame.getExtraMovesInfo());
                // Only moves past the local history length are new. For example, 12 local moves
                // and 14 decoded moves give indices 12 and 13. If 12 or fewer are decoded, the
                // list stays empty.
                for (int i = networkHandler.localGame.history.getMoves().size(); i < moves.size(); i++) {
                    newMoves.add(moves.get(i));
                }

                boolean success;
                // With no new moves, the match and its time profile are still taken over, and the
                // sync counts as a success.
                if (newMoves.isEmpty()) {
                    networkHandler.logger.info("Network update doesn't have new moves.");
                    networkHandler.setCurrentMatch(match);
                    networkHandler.moveExecutor.applyTimeProfile(serializableGame.getTimeProfile());
                    success = true;
                } else {
                    networkHandler.logger.info("Network player will handle move %s", newMoves);

                    // Moves are applied for the local player and the match id. The time profile
                    // and current match are updated only if the network player accepts every move;
                    // a rejection leaves them unchanged and posts MoveFailureEvent.
                    if (networkHandler.networkPlayer.applyMoves(networkHandler.session.getLocalPlayer(), match.id, newMoves)) {
                        networkHandler.moveExecutor.applyTimeProfile(serializableGame.getTimeProfile());
                        networkHandler.setCurrentMatch(match);
                        success = true;
                    } else {
                        networkHandler.logger.info("Network player made an invalid move!");
                        success = false;
                    }
                }

                // Raise app events depending on the success of the move sync.
                if (success) {
                    networkHandler.eventBus.post(new MoveSuccessfulEvent());
                } else {
                    networkHandler.eventBus.post(new MoveFailureEvent());
                }
            }

            afterInput = new MatchSynced();
        }

        // The chosen outcome is applied here. A new online game starts without AI. A reload posts
        // OnlineGameLoadedEvent or OnlineGameLoadFailedEvent, on top of the load events from
        // loadGameData. A sync returns to the board, and an ignored update (null) does nothing.
        if (afterInput instanceof StartOnlineGame) {
            final StartOnlineGame loadTask = (StartOnlineGame) afterInput;
            startGame(loadTask.settings, loadTask.matchId, loadTask.match, false);
        } else if (afterInput instanceof ReloadOnlineGame) {
            final ReloadOnlineGame loadTask = (ReloadOnlineGame) afterInput;
            if (loadGameData(loadTask.data, loadTask.match))
                context.eventBus.post(new OnlineGameLoadedEvent());
            else
                context.eventBus.post(new OnlineGameLoadFailedEvent());
        } else if (afterInput instanceof MatchSynced) {
            returnToGame();
        }
    }

    // endregion

    public static final class BoardDependencies<
                TYPE extends IndexedItem,
                COORD extends Coordinate,
                DIM extends DimensionType<COORD>,
                MOVE extends PieceMove> {
        /**
         * Holds every collaborator the screen reads. The constructor only assigns them.
         */
        final AppConfig config;
        final BoardView.Factory<TYPE, COORD, DIM> boardFactory;
        final BoardInputHandler<COORD> boardInput;
        final Holder<BoardView<TYPE, COORD, DIM>> boardViewHolder;
        final Holder<Layout> layoutHolder;
        /**
         * Queued moves are cleared whenever the screen returns to the board or a game starts.
         */
        final MoveQueue<TYPE, COORD, DIM, MOVE> moveQueue;
        final MoveExecutor<TYPE, COORD, DIM, MOVE> moveExecutor;
        final GameController<TYPE, COORD, DIM, MOVE> gameController;
        final SaveManager<TYPE, COORD, DIM, MOVE> saveManager;
        final MoveHandler<TYPE, COORD, DIM, MOVE> moveHandler;
        final NetworkMatchHandler<TYPE, COORD, DIM, MOVE> networkHandler;
        final MoveResolver<TYPE, COORD, DIM, MOVE> moveResolver;
        final BoardModel<TYPE, COORD, DIM> boardModel;
        final BoardLayoutProvider layoutProvider;
        final EventBus<BoardEvent> eventBus;
        final EventBus<InputEvent> inputEventBus;
        final SoundSettings soundSettings;
        final OnlineScreenFactory onlineFactory;
        final TutorialScreenFactory tutorialFactory;
        final BoardMainScreenFactory mainScreenFactory;
        final MenuScreenFactory menuFactory;
        final OnlineOptionsScreenFactory optionsFactory;
        final GameSettingsStore settingsStore;
        final GameListScreenFactory gameListFactory;
        final OnePlayerScreenFactory onePlayerFactory;
        private final BottomBarFactory bottomBarFactory;
        final TwoPlayerScreenFactory twoPlayerFactory;
        final SaveLoadScreenFactory saveLoadFactory;
        /**
         * Its online support decides whether the online screen exists. Its saved-game support
         * decides whether save/load goes to the platform or to the local save/load screen.
         */
        final GameServices gameServices;
        final EventScheduler scheduler;
        /**
         * The enabled flag decides both whether the tutorial screen is built and whether
         * resumeOrStart launches it.
         */
        final TutorialScreenConfig tutorialScreenConfig;
        final LoggerFactory logFactory;
        final AssetManager assets;
        /**
         * While active, sound toggling and undo requests are handed to this guard instead of being
         * carried out.
         */
        final ActionGuard actionGuard;
        /**
         * The settings for the baseline game that resumeOrStart starts before trying the autosave.
         */
        final TwoPlayerBoardGameSettings defaultSettings;
        final ExitHandler exitHandler;
        final TutorialPromptSettings tutorialPromptSettings;
        /**
         * Stores the "tutorial_shown" key, which limits the tutorial prompt on start to a single
         * showing.
         */
        final prefs.KeyValueStore prefs;
        final DimensionProvider<COORD, DIM> dimensionProvider;
        /**
         * Each listener gets every key release, and every key press except BACK.
         */
        final Set<KeyListener> keyListeners;
        final ScreenChooser screenChooser;
        final GameServicesScreenFactory gameServicesFactory;
        final ScoreScreenFactory scoreFactory;
        final StatsScreenFactory statsFactory;
        final TutorialLauncher tutorialLauncher;
        final AppPlatform platform;

        public BoardDependencies(
                AppConfig config,
                BoardView.Factory<TYPE, COORD, DIM> boardFactory,
                BoardInputHandler<COORD> boardInput,
                Holder<BoardView<TYPE, COORD, DIM>> boardViewHolder,
                Holder<Layout> layoutHolder,
                MoveQueue<TYPE, COORD, DIM, MOVE> moveQueue,
                MoveExecutor<TYPE, COORD, DIM, MOVE> moveExecutor,
                GameController<TYPE, COORD, DIM, MOVE> gameController,
                SaveManager<TYPE, COORD, DIM, MOVE> saveManager,
                MoveHandler<TYPE, COORD, DIM, MOVE> moveHandler,
                NetworkMatchHandler<TYPE, COORD, DIM, MOVE> networkHandler,
                MoveResolver<TYPE, COORD, DIM, MOVE> moveResolver,
                BoardModel<TYPE, COORD, DIM> boardModel,
                BoardLayoutProvider layoutProvider,
                EventBus<BoardEvent> eventBus,
                EventBus<InputEvent> inputEventBus,
                SoundSettings soundSettings,
                OnlineScreenFactory onlineFactory,
                TutorialScreenFactory tutorialFactory,
                BoardMainScreenFactory mainScreenFactory,
                MenuScreenFactory menuFactory,
                OnlineOptionsScreenFactory optionsFactory,
                GameSettingsStore settingsStore,
                GameListScreenFactory gameListFactory,
                OnePlayerScreenFactory onePlayerFactory,
                BottomBarFactory bottomBarFactory,
                TwoPlayerScreenFactory twoPlayerFactory,
                SaveLoadScreenFactory saveLoadFactory,
                GameServices gameServices,
                EventScheduler scheduler,
                TutorialScreenConfig tutorialScreenConfig,
                LoggerFactory logFactory,
                AssetManager assets,
                ActionGuard actionGuard,
                TwoPlayerBoardGameSettings defaultSettings,
                ExitHandler exitHandler,
                TutorialPromptSettings tutorialPromptSettings,
                prefs.KeyValueStore prefs,
                DimensionProvider<COORD, DIM> dimensionProvider,
                Set<KeyListener> keyListeners,
                ScreenChooser screenChooser,
                GameServicesScreenFactory gameServicesFactory,
                ScoreScreenFactory scoreFactory,
                StatsScreenFactory statsFactory,
                TutorialLauncher tutorialLauncher,
                AppPlatform platform) {
            // Arguments are assigned as given, with no checks. A null collaborator shows up only
            // when the screen first dereferences it.
            this.config = config;
            this.boardFactory = boardFactory;
            this.boardInput = boardInput;
            this.boardViewHolder = boardViewHolder;
            this.layoutHolder = layoutHolder;
            this.moveQueue = moveQueue;
            this.moveExecutor = moveExecutor;
            this.gameController = gameController;
            this.saveManager = saveManager;
            this.moveHandler = moveHandler;
            this.networkHandler = networkHandler;
            this.moveResolver = moveResolver;
            this.boardModel = boardModel;
            this.layoutProvider = layoutProvider;
            this.eventBus = eventBus;
            this.inputEventBus = inputEventBus;
            this.soundSettings = soundSettings;
            this.onlineFactory = onlineFactory;
            this.tutorialFactory = tutorialFactory;
            this.mainScreenFactory = mainScreenFactory;
            this.menuFactory = menuFactory;
            this.optionsFactory = optionsFactory;
            this.settingsStore = settingsStore;
            this.gameListFactory = gameListFactory;
            this.onePlayerFactory = onePlayerFactory;
            this.bottomBarFactory = bottomBarFactory;
            this.twoPlayerFactory = twoPlayerFactory;
            this.saveLoadFactory = saveLoadFactory;
            this.gameServices = gameServices;
            this.tutorialScreenConfig = tutorialScreenConfig;
            this.scheduler = scheduler;
            this.logFactory = logFactory;
            this.assets = assets;
            this.actionGuard = actionGuard;
            this.defaultSettings = defaultSettings;
            this.exitHandler = exitHandler;
            this.tutorialPromptSettings = tutorialPromptSettings;
            this.prefs = prefs;
            this.dimensionProvider = dimensionProvider;
            this.keyListeners = keyListeners;
            this.screenChooser = screenChooser;
            this.gameServicesFactory = gameServicesFactory;
            this.scoreFactory = scoreFactory;
            this.statsFactory = statsFactory;
            this.tutorialLauncher = tutorialLauncher;
            this.platform = platform;
        }
    }
}
