/*
 * Dagger factory that creates ScreenDependencies bundles from twelve injected providers. The
 * providers are passed into the bundle as they are rather than being called, so building a bundle
 * never creates the logger, assets, game state, navigator or any other dependency. Each get call
 * returns a new bundle, but every bundle holds the same provider objects, so whether they yield
 * shared or fresh values depends entirely on those providers.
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
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenDependenciesFactory implements Factory {
  /**
   * Held unresolved for the factory's lifetime and handed over by reference to every bundle built.
   */
  private final Provider<LoggerFactory> loggerProvider;

  private final Provider<AssetManager> assetsProvider;
  private final Provider<LabelFactory> labelFactoryProvider;
  private final Provider<SolitaireGameState> gameProvider;
  private final Provider<Reference<Navigator>> navigatorProvider;
  private final Provider<GameTimer> timerProvider;
  private final Provider<EventBus<BoardEvent>> eventBusProvider;
  private final Provider<GameSession> sessionProvider;
  private final Provider<DifficultyLabelRenderer> labelRendererProvider;
  private final Provider<GameServices> gameServicesProvider;
  private final Provider<StageController> stageProvider;
  private final Provider<SolitaireScorer> scorerProvider;

  /**
   * Assigns each provider to its matching field with no null checks; the argument order must match
   * ScreenDependencies so the forwarding in get lines up.
   */
  public ScreenDependenciesFactory(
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

  @Override
  public final Object get() {
    // No provider is invoked here; the new bundle receives them in the same order as the
    // ScreenDependencies parameters, which mirror ScoreHud's.
    return new ScreenDependencies(
            loggerProvider, assetsProvider, labelFactoryProvider, gameProvider, navigatorProvider,
            timerProvider, eventBusProvider, sessionProvider, labelRendererProvider,
            gameServicesProvider, stageProvider, scorerProvider);
  }
}
