/*
 * Dagger provision factory building a new DefaultStageController for each get call from
 * dependencies bundled in a DefaultStageControllerFactory.
 */
package com.rensalix.solitaire;

import com.rensalix.stage.DefaultStageController;
import com.rensalix.stage.DefaultStageControllerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStageFactory implements Factory {
  private final SolitaireStore module;
  private final Provider<DefaultStageControllerFactory> provider;

  public ProvideStageFactory(final SolitaireStore module, final Provider<DefaultStageControllerFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // Both inner providers are read on every call, so each controller gets the settings and
    // random-deal default current at that moment rather than ones cached at construction.
    final DefaultStageControllerFactory deps = provider.get();
    return Preconditions.checkNotNull(
        new DefaultStageController(deps.settingsProvider.get(), deps.randomDealByDefaultProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
