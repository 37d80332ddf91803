/*
 * Builds and drives the in-game score bar: a difficulty badge in the middle, the move count on the
 * left and the score on the right. The constructor wires two invisible tap areas, the badge
 * opening the menu and the score opening the leaderboard for the current difficulty. It also
 * registers a listener on the board event bus so the bar is laid out again on BOARD_RESIZED.
 * Callers push state in through refreshScores, setDifficultyLabel, updateBestScoreColor and
 * applyTextColor, while ScoreHudLayout owns the widgets and their placement.
 */
package com.rensalix.solitaire;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.rensalix.assets.AssetLoader;
import com.rensalix.color.GdxColors;
import com.rensalix.color.PaletteColors;
import com.rensalix.color.RgbColors;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameLeaveEvent;
import com.rensalix.event.MenuOpenEvent;
import com.rensalix.event.NewBestScoreEvent;
import com.rensalix.game.GameSession;
import com.rensalix.gameservices.GameServices;
import com.rensalix.gameservices.leaderboard.LeaderboardIds;
import com.rensalix.geometry.Point;
import com.rensalix.geometry.Size;
import com.rensalix.hud.GameHud;
import com.rensalix.layout.Alignment;
import com.rensalix.layout.Placement;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.navigation.Navigator;
import com.rensalix.scene.group.LayoutGroup;
import com.rensalix.scene.input.ClickListeners;
import com.rensalix.scene.util.ActorBounds;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.stage.StageController;
import com.rensalix.timing.GameTimer;
import com.rensalix.widget.LabelFactory;
import com.rensalix.wiring.reference.Reference;

@AutoFactory
public final class ScoreHud implements GameHud {
  /**
   * Default colour for all three labels; applyTextColor restores it on the score label after
   * BEST_COLOR has been applied.
   */
  static final int LABEL_COLOR = RgbColors.rgb(50, 65, 73);
  static final int BEST_COLOR = PaletteColors.highlight();

  /**
   * Package-visible so BoardResizeListener can call view.layout().
   */
  final ScoreHudLayout view;

  /**
   * Looked up by the session's current difficulty to decide whether the running score is a new
   * best.
   */
  private final SolitaireScorer bestScores;
  private final SolitaireGameState game;
  private final LabelFactory drawer;
  private final StageController stage;
  private final GameTimer timer;
  private final GameSession session;
  private final DifficultyLabelRenderer labelRenderer;
  private final GameServices gameServices;
  private final EventBus<BoardEvent> eventBus;

  /**
   * Fields used by the runnables and the listener are assigned before those objects are created,
   * so nothing reaches a half-built HUD.
   */
  public ScoreHud(
      @Provided final LoggerFactory logger,
      @Provided final AssetManager assets,
      @Provided final LabelFactory drawer,
      @Provided final SolitaireGameState game,
      @Provided final Reference<Navigator> navigator,
      @Provided final GameTimer timer,
      @Provided final EventBus<BoardEvent> eventBus,
      @Provided final GameSession session,
      @Provided final DifficultyLabelRenderer labelRenderer,
      @Provided final GameServices gameServices,
      @Provided final StageController stage,
      @Provided final SolitaireScorer bestScores) {

    this.game = game;
    this.session = session;
    this.labelRenderer = labelRenderer;
    this.gameServices = gameServices;
    this.stage = stage;
    this.bestScores = bestScores;
    this.eventBus = eventBus;

    Runnable goToMenu = () -> {
      eventBus.post(new GameLeaveEvent());
      eventBus.post(new MenuOpenEvent());
      navigator.get().openMenu();
    };

    // The leaderboard id comes from the difficulty's enum name, read when tapped, so it follows
    // difficulty changes made during the session.
    Runnable showLeaderBoard = () ->
        navigator.get().showLeaderboard(LeaderboardIds.of(session.current().settings.getDifficulty().name()));

    view = new ScoreHudLayout(logger.getLogger(getClass()), assets, drawer, goToMenu, showLeaderBoard);

    this.timer = timer;
    this.drawer = drawer;

    // Registered last, after view exists, because the listener dereferences view as soon as a
    // resize event arrives.
    eventBus.register(new BoardResizeListener(this));
  }

  @Override
  public final LayoutGroup getView() {
    return view.root;
  }

  @Override
  public final void applyTextColor() {
    view.bottomLabel.getStyle().fontColor = GdxColors.toColor(LABEL_COLOR);
  }

  @Override
  public final void setDifficultyLabel(final AIDifficulty difficulty) {
    // EASY shows one circle and every other difficulty shows three.
    view.centerLabel.setText(DifficultyLabelRenderer.circleLabelFor(difficulty));
  }

  @Override
  public final void updateBestScoreColor() {
    // A difficulty with no stored best counts as beaten by any score.
    AIDifficulty difficulty = session.current().settings.getDifficulty();
    Long bestScore = bestScores.bestScoreByDifficulty.get(difficulty);

    // Only a strictly greater score counts: with a best of 1200, a score of 1200 changes nothing
    // and 1201 posts the event and recolours. The event is posted again on every call while this
    // holds.
    if (bestScore == null || game.getScore() > bestScore) {
      eventBus.post(new NewBestScoreEvent());
      view.bottomLabel.getStyle().fontColor = GdxColors.toColor(BEST_COLOR);
    }
  }

  @Override
  public final void refreshScores() {
    view.bottomLabel.setText(String.valueOf(game.getScore()));
    // Moves shown are history size minus one, so a history of 5 entries shows 4.
    view.rightLabel.setText(String.valueOf(game.getMoveHistory().size() - 1));
  }

  /**
   * Owns the root and content groups, the three labels and the two tap areas; root calls layout
   * whenever it lays itself out.
   */
  static final class ScoreHudLayout {
    final LayoutGroup root = new LayoutGroup();
    private final LayoutGroup content = new LayoutGroup();

    private final Actor leftTap;
    private final Actor rightTap;

    final Label rightLabel;
    final Label centerLabel;
    final Label bottomLabel;

    private final Logger logger;
    private final AssetManager assets;

    ScoreHudLayout(
        Logger logger,
        AssetManager assets,
        LabelFactory drawer,
        Runnable goToMenu,
        Runnable showLeaderBoard) {

      this.logger = logger;
      this.assets = assets;

      // The bitmap font is used only by the move and score labels; the badge keeps the label
      // factory's default font.
      BitmapFont font = AssetLoader.load(
          logger, assets, "digital7.fnt", BitmapFont.class);

      // The "00000" placeholder gives each label a starting size before real text is set.
      centerLabel = drawer.createLabel("00000", LABEL_COLOR);
      centerLabel.setAlignment(Align.center);
      // Invisible actor whose bounds are copied from the badge at the end of layout, making the
      // badge the hit area for the menu tap.
      leftTap = new Actor();
      content.addActor(centerLabel);
      content.addActor(leftTap);
      leftTap.addListener(ClickListeners.onClick(goToMenu));

      rightLabel = drawer.createLabelWithFont("00000", font, LABEL_COLOR);
      rightLabel.setAlignment(Align.left);
      content.addActor(rightLabel);
      bottomLabel = drawer.createLabelWithFont("00000", font, LABEL_COLOR);
      bottomLabel.setAlignment(Align.right);
      // The score label ignores touches so taps on it go to rightTap, which layout gives the same
      // bounds.
      bottomLabel.setTouchable(Touchable.disabled);
      content.addActor(bottomLabel);
      rightTap = new Actor();
      content.addActor(rightTap);
      rightTap.addListener(ClickListeners.onClick(showLeaderBoard));

      root.addActor(content);
      // Besides resize events, layout also runs whenever the root group performs its own layout.
      root.setOnLayout(this::layout);
    }

    final void layout() {
      // Content is centred horizontally and top-aligned in the root; each label is placed in a
      // strip of root width and HUD_HEIGHT at the top.
      Size rootBounds = ActorBounds.sizeOf(root);

      final float HUD_HEIGHT = 130;

      Size rightHudBounds = new Size(rootBounds.width, HUD_HEIGHT);

      float MARGIN = 20;

      Placement contentPlacement = new Placement(
          ActorBounds.sizeOf(content),
          Alignment.center(),
          rootBounds,
          Alignment.top());

      // Horizontal offset 0 and vertical offset MARGIN, 20 units.
      ActorBounds.setPosition(
          content,
          Point.of(contentPlacement.horizontal.offset(0.0F), contentPlacement.vertical.offset(MARGIN)));

      // Move count sits MARGIN from the strip's left edge, vertically centred in the strip.
      ActorBounds.setPosition(
          rightLabel,
          new Placement(
              ActorBounds.sizeOf(rightLabel),
              Alignment.center(),
              rightHudBounds,
              Alignment.top()
          ).alignLeft(MARGIN)
      );

      // Score sits MARGIN from the strip's right edge, vertically centred in the strip.
      ActorBounds.setPosition(
          bottomLabel,
          new Placement(
              ActorBounds.sizeOf(bottomLabel),
              Alignment.center(),
              rightHudBounds,
              Alignment.top()
          ).alignRight(MARGIN)
      );

      // Must follow the score label's positioning, or the tap area would copy stale bounds.
      ActorBounds.copyBounds(rightTap, bottomLabel);

      ActorBounds.setPosition(
          centerLabel,
          new Placement(
              ActorBounds.sizeOf(centerLabel),
              Alignment.center(),
              rightHudBounds,
              Alignment.top()
          ).alignCenter()
      );

      // Same ordering rule: the menu tap area copies the badge bounds only after the badge has
      // been placed.
      ActorBounds.copyBounds(leftTap, centerLabel);
    }
  }
}
