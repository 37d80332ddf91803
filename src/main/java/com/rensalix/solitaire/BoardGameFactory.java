/*
 * Supplies the game-state codec: a TypeTokenGameStateCodec around a SolitaireStateTypeToken, so
 * the codec carries the full generic solitaire state type at runtime.
 */
package com.rensalix.solitaire;

import com.rensalix.json.GameStateCodec;
import com.rensalix.json.TypeTokenGameStateCodec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardGameFactory implements Factory {
  private final SolitaireTypeHolder holder;

  public BoardGameFactory(SolitaireTypeHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object get() {
    return (GameStateCodec) Preconditions.checkNotNull(new TypeTokenGameStateCodec(new SolitaireStateTypeToken(holder)),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
