/*
 * Bundles the twelve providers that ScoreHud's constructor needs, in the same types and order as
 * its parameters, so a HUD can be built later from them. Only the Provider objects are stored, so
 * no dependency is created or fetched when the bundle is made; each value is resolved only when a
 * caller invokes get on the matching provider. Fields are package-visible for code in this package
 * that builds the HUD.
 */
package com.rensalix.solitaire;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.game.GameSession;
import com.rensalix.gameservices.GameServices;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.navigation.Navigator;
import com.rensalix.stage.StageController;
import com.rensalix.timing.GameTimer;
import com.rensalix.widget.LabelFactory;
import com.rensalix.wiring.reference.Reference;
import javax.inject.Provider;

public final class ScreenDependencies {
  /**
   * Each field mirrors one ScoreHud constructor parameter; scorerProvider feeds bestScores and
   * labelFactoryProvider feeds drawer, despite the differing names.
   */
  final Provider<LoggerFactory> loggerProvider;

  final Provider<AssetManager> assetsProvider;
  final Provider<LabelFactory> labelFactoryProvider;
  final Provider<SolitaireGameState> gameProvider;
  final Provider<Reference<Navigator>> navigatorProvider;
  final Provider<GameTimer> timerProvider;
  final Provider<EventBus<BoardEvent>> eventBusProvider;
  final Provider<GameSession> sessionProvider;
  final Provider<DifficultyLabelRenderer> labelRendererProvider;
  final Provider<GameServices> gameServicesProvider;
  final Provider<StageController> stageProvider;
  final Provider<SolitaireScorer> scorerProvider;

  /**
   * Stores the given providers as they are, with no null checks, so a null provider only fails
   * when something calls get on it.
   */
  public ScreenDependencies(
      final Provider<LoggerFactory> loggerProvider,
      final Provider<AssetManager> assetsProvider,
      final Provider<LabelFactory> labelFactoryProvider,
      final Provider<SolitaireGameState> gameProvider,
      final Provider<Reference<Navigator>> navigatorProvider,
      final Provider<GameTimer> timerProvider,
      final Provider<EventBus<BoardEvent>> eventBusProvider,
      final Provider<GameSession> sessionProvider,
      final Provider<DifficultyLabelRenderer> labelRendererProvider,
      final Provider<GameServices> gameServicesProvider,
      final Provider<StageController> stageProvider,
      final Provider<SolitaireScorer> scorerProvider) {

    this.loggerProvider = loggerProvider;

    this.assetsProvider = assetsProvider;
    this.labelFactoryProvider = labelFactoryProvider;
    this.gameProvider = gameProvider;
    this.navigatorProvider = navigatorProvider;
    this.timerProvider = timerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionProvider = sessionProvider;
    this.labelRendererProvider = labelRendererProvider;
    this.gameServicesProvider = gameServicesProvider;
    this.stageProvider = stageProvider;
    this.scorerProvider = scorerProvider;
  }
}
