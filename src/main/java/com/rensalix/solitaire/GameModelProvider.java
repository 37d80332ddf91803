/*
 * Dagger factory that builds a new ShuffledDeck on each get, passing the stage provider itself
 * rather than a value taken from it.
 */
package com.rensalix.solitaire;

import com.rensalix.card.RandomDealer;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.stage.StageInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameModelProvider implements Factory {

  @Override
  public final Object get() {
    // The dealer and event bus providers are read once per call, so each deck gets the instances
    // they return at that moment.
    return new ShuffledDeck(randomDealerProvider.get(), eventBusProvider.get(), stageProvider);
  }

  public GameModelProvider(final Provider<RandomDealer> randomDealerProvider,
      final Provider<EventBus<GameEvent>> eventBusProvider,
      final Provider<StageInfo> stageProvider) {
    this.randomDealerProvider = randomDealerProvider;
    this.eventBusProvider = eventBusProvider;
    this.stageProvider = stageProvider;
  }

  private final Provider<RandomDealer> randomDealerProvider;
  private final Provider<EventBus<GameEvent>> eventBusProvider;
  private final Provider<StageInfo> stageProvider;
}
