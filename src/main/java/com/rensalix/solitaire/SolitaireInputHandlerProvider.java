/*
 * Dagger factory that creates a new SolitaireInputHandler on each get. Each dependency is fetched
 * from its provider at that moment, so the handler receives whatever executor, game state, board
 * view, event bus and overlay the providers return then.
 */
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

public final class SolitaireInputHandlerProvider implements Factory {

  @Override
  public final Object get() {
    // The argument order must match the constructor: executor, game model, board view, event bus,
    // then overlay screen.
    return new SolitaireInputHandler(moveExecutorProvider.get(), gameProvider.get(),
        boardViewProvider.get(), eventsProvider.get(), overlayProvider.get());
  }

  /**
   * Only stores the five providers; nothing is fetched from them until get is called.
   */
  public SolitaireInputHandlerProvider(
      final Provider<MoveExecutor<Card, SolitairePieceMove>> moveExecutorProvider,
      final Provider<SolitaireGameState> gameProvider,
      final Provider<SolitaireBoardView> boardViewProvider,
      final Provider<EventBus<BoardEvent>> eventsProvider,
      final Provider<LazyScreen<GameOverlay>> overlayProvider) {
    this.moveExecutorProvider = moveExecutorProvider;
    this.gameProvider = gameProvider;
    this.boardViewProvider = boardViewProvider;
    this.eventsProvider = eventsProvider;
    this.overlayProvider = overlayProvider;
  }

  /**
   * Each of these providers is read once per get call, so two handlers share an instance only if
   * the provider returns the same one.
   */
  private final Provider<MoveExecutor<Card, SolitairePieceMove>> moveExecutorProvider;
  private final Provider<SolitaireGameState> gameProvider;
  private final Provider<SolitaireBoardView> boardViewProvider;
  private final Provider<EventBus<BoardEvent>> eventsProvider;
  private final Provider<LazyScreen<GameOverlay>> overlayProvider;
}
