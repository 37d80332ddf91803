/*
 * Dagger factory that, on each get, builds a new BoardLayoutFactory around the game state that its
 * provider returns at that moment.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoardLayoutFactoryProvider implements Factory {

  @Override
  public final Object get() {
    return new BoardLayout.BoardLayoutFactory(gameProvider.get());
  }

  public BoardLayoutFactoryProvider(
      final Provider<SolitaireGameState> gameProvider) {
    this.gameProvider = gameProvider;
  }

  private final Provider<SolitaireGameState> gameProvider;
}
