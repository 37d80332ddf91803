package com.rensalix.solitaire;

import com.rensalix.scene.GameScreen;
import com.rensalix.scene.ScreenSupplier;

/**
 * Builds a new ScoreHud screen on each get() and resolves every dependency at that moment; the
 * argument order must match the ScoreHud constructor.
 */
final class SolitaireGameProvider2 implements ScreenSupplier {

  @Override
  public final GameScreen get() {
    final ScreenDependencies provider = this.provider;
    return new ScoreHud(provider.loggerProvider.get(),
        provider.assetsProvider.get(), provider.rendererProvider.get(),
        provider.dataProvider.get(),
        provider.inputProvider.get(),
        provider.timerProvider.get(),
        provider.eventBusProvider.get(),
        provider.sessionProvider.get(),
        provider.labelRendererProvider.get(),
        provider.gameServicesProvider.get(),
        provider.stageProvider.get(),
        provider.scoreStoreProvider.get());
  }

  SolitaireGameProvider2(final ScreenDependencies provider) {
    this.provider = provider;
  }

  private final ScreenDependencies provider;
}
