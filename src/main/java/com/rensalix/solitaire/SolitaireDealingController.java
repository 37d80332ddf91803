/*
 * Builds a ScoreHud screen from a ScreenDependencies holder. Each get() call reads every provider
 * again and passes the results to a new ScoreHud, so no screen is shared between calls.
 */
package com.rensalix.solitaire;

import com.rensalix.scene.GameScreen;
import com.rensalix.scene.ScreenSupplier;

/**
 * Builds a new ScoreHud screen on each get() and resolves every dependency at that moment; the
 * argument order must match the ScoreHud constructor.
 */
final class SolitaireDealingController implements ScreenSupplier {

  @Override
  public final GameScreen get() {
    return new ScoreHud(dependencies.loggerProvider.get(),
        dependencies.assetsProvider.get(), dependencies.labelFactoryProvider.get(),
        dependencies.gameProvider.get(),
        dependencies.navigatorProvider.get(),
        dependencies.timerProvider.get(),
        dependencies.eventBusProvider.get(),
        dependencies.sessionProvider.get(),
        dependencies.labelRendererProvider.get(),
        dependencies.gameServicesProvider.get(),
        dependencies.stageProvider.get(),
        dependencies.scorerProvider.get());
  }

  SolitaireDealingController(final ScreenDependencies dependencies) {
    this.dependencies = dependencies;
  }

  /**
   * Held for the controller's lifetime; its providers are read only inside get().
   */
  private final ScreenDependencies dependencies;
}
