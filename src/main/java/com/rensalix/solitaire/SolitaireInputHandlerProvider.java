package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.move.MoveExecutor;
import com.rensalix.overlay.GameOverlay;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.ui.screen.LazyScreen;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new SolitaireInputHandler on each get() and resolves every provider at
 * that moment.
 */
public final class SolitaireInputHandlerProvider implements Factory {

  @Override
  public final Object get() {
    // The argument order must match the constructor: executor, game model (layoutProvider), board
    // view (gameProvider), event bus, then overlay screen.
    return new SolitaireInputHandler(moveExecutorProvider.get(), layoutProvider.get(),
        gameProvider.get(), eventsProvider.get(), stageProvider.get());
  }

  public SolitaireInputHandlerProvider(
      final Provider<MoveExecutor<Card, SolitairePieceMove>> moveExecutorProvider,
      final Provider<SolitaireGameState> layoutProvider,
      final Provider<SolitaireBoardView> gameProvider,
      final Provider<EventBus<BoardEvent>> eventsProvider,
      final Provider<LazyScreen<GameOverlay>> stageProvider) {
    this.moveExecutorProvider = moveExecutorProvider;
    this.layoutProvider = layoutProvider;
    this.gameProvider = gameProvider;
    this.eventsProvider = eventsProvider;
    this.stageProvider = stageProvider;
  }

  private final Provider<MoveExecutor<Card, SolitairePieceMove>> moveExecutorProvider;
  private final Provider<SolitaireGameState> layoutProvider;
  private final Provider<SolitaireBoardView> gameProvider;
  private final Provider<EventBus<BoardEvent>> eventsProvider;
  private final Provider<LazyScreen<GameOverlay>> stageProvider;
}
