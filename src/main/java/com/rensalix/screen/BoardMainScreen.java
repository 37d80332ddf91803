/*
 * Lays the screen out as four rows from top to bottom. The first is a bar with Menu and a mode
 * button, then the HUD at a fixed height, then the board view in the remaining space, and last a
 * bar with Undo. The mode button's text, visibility and click action all follow the current
 * TopBarMode, set with setTopBarMode. Each frame while visible, act has its Options refresh the
 * HUD before the usual acting. An event bus listener recolours the HUD's text on a new game and
 * its best score when a two-player game ends.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.rensalix.actions.MenuActions;
import com.rensalix.buildtools.AppSaleType;
import com.rensalix.dealing.DealingController;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.NewGameEvent;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.game.GameSession;
import com.rensalix.geometry.Size;
import com.rensalix.hud.GameHud;
import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.scene.group.LayoutGroup;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.skin.SkinProvider;
import com.rensalix.view.BoardLayout;
import com.rensalix.view.BoardView;
import com.rensalix.view.style.BoardStyle;

import external.PlatformBridge;

/**
 * The main screen: a top bar (Menu, and Surrender or New Match in an online game), the HUD, the
 * board view and a bottom bar (Undo). While it is shown, the HUD follows the running game.
 */
public class BoardMainScreen extends SubScreen {

    /** The height of the HUD's band, as the HUD lays its labels out. */
    static final float HUD_HEIGHT = 130;

    /**
     * Supplies the HUD and its per-frame refresh; the bus listener asks it for the HUD on every
     * event.
     */
    private final Options options;
    private final GameHud hud;
    private final TextButton modeButton;
    private final Translator translator;
    /**
     * Read when the mode button is clicked, so the action always follows the latest setTopBarMode.
     */
    private TopBarMode mode = TopBarMode.LOCAL;

    public BoardMainScreen(AppPlatform platform, AppSaleType saleType, Translator translator, Dimension dimension,
            PlatformBridge platformBridge, EventBus<BoardEvent> eventBus, BoardStyle boardStyle,
            TopBarStyle topBarStyle, Options options, BottomBarStyle bottomBarStyle, UseThemeChooserButton themeButton,
            MenuActions actions, Size frame, BoardView<?, ?, ?> boardView, BoardLayout layout) {
        super(new SkinProvider(), frame);
        this.options = options;
        this.translator = translator;

        Table topBar = new Table(getSkin());
        TextButton menu = new TextButton(translator.translate("board_common", "Menu"), getSkin());
        onChange(menu, actions::openMenu);
        topBar.add(menu).pad(6).left().expandX();
        // Starts with empty text; setTopBarMode at the end of the constructor fills it in.
        modeButton = new TextButton("", getSkin());
        onChange(modeButton, () -> {
            // ONLINE_IN_PROGRESS surrenders and ONLINE_OVER requests a new match; in LOCAL the
            // button is hidden, so neither runs.
            if (mode == TopBarMode.ONLINE_IN_PROGRESS) {
                actions.surrender();
            } else {
                actions.requestOnlineMatch();
            }
        });
        topBar.add(modeButton).pad(6).right();
        // minWidth(0) lets the row shrink below the bar's preferred width on narrow frames.
        add(topBar).growX().pad(0).minWidth(0).row();

        // Registered before the HUD is built (and its scorer with it), so an ended game's score is compared with
        // the best score from before the scorer records it.
        eventBus.register(event -> {
            if (event instanceof NewGameEvent) {
                options.hud().applyTextColor();
            } else if (event instanceof TwoPlayerGameEndedEvent) {
                options.hud().updateBestScoreColor();
            }
        });
        hud = options.hud();
        LayoutGroup hudView = hud.getView();
        // LayoutGroup fills its parent by default; turning that off keeps the HUD to its own row
        // instead of covering the whole screen.
        hudView.setFillParent(false);
        add(hudView).growX().height(HUD_HEIGHT).pad(0).minWidth(0).row();

        // grow() gives the board all the space the other rows leave.
        add(boardView).grow().pad(0).minWidth(0).row();

        Table bottomBar = new Table(getSkin());
        TextButton undo = new TextButton(translator.translate("board_common", "Undo"), getSkin());
        onChange(undo, actions::undoMove);
        bottomBar.add(undo).pad(6);
        add(bottomBar).growX().pad(0).minWidth(0).row();
        // Sets the initial text and hides the button, since the screen starts in a local game.
        setTopBarMode(TopBarMode.LOCAL);

    }

    public void setTopBarMode(TopBarMode mode) {
        this.mode = mode;
        // Hidden only in LOCAL; both online modes show it.
        modeButton.setVisible(mode != TopBarMode.LOCAL);
        modeButton.setText(translator.translate("board_common",
                mode == TopBarMode.ONLINE_IN_PROGRESS ? "Surrender" : "New Match"));
    }

    /** Lays the board out again for a new board dimension. */
    public void setDimension(Dimension dimension) {
        // Marks this actor and its ancestors for layout, so the rows are measured again on the
        // next validate.
        invalidateHierarchy();
    }

    @Override
    public void act(float delta) {
        // Refreshing before super.act means the actions and drawing of this frame see the game's
        // current values.
        if (isVisible()) {
            options.refresh();
        }
        super.act(delta);
    }

    /** What the main screen is built with: the HUD it shows and how it follows the game. */
    public interface Options {
        GameHud hud();

        /** Brings the HUD up to date with the running game. */
        void refresh();
    }

    /** What the main screen shows over the board. */
    public interface Screens extends Options {
    }

    /** The HUD of the dealt game, showing the session's score, moves and draw. */
    public static class DefaultScreens implements Screens {
        /**
         * Asked for the HUD only on the first hud() call.
         */
        private final DealingController hudSupplier;
        private final GameSession session;
        private GameHud hud;

        public DefaultScreens(DealingController hudSupplier, GameSession session) {
            this.hudSupplier = hudSupplier;
            this.session = session;
        }

        @Override
        public GameHud hud() {
            // Built lazily so the HUD is made only when the screen first asks for it; the same
            // instance is returned afterwards.
            if (hud == null) {
                hud = (GameHud) hudSupplier.get();
            }
            return hud;
        }

        @Override
        public void refresh() {
            // Runs every frame from act and reads the session's current game each time, so a new
            // game's difficulty shows at once.
            hud().setDifficultyLabel(session.current().settings.getDifficulty());
            hud().refreshScores();
        }
    }

    /** What the top bar offers: nothing more in a local game, Surrender or New Match online. */
    public enum TopBarMode {
        LOCAL, ONLINE_IN_PROGRESS, ONLINE_OVER
    }
}
