/*
 * Supplies the move set by asking the SolitaireMoveSet provider on every get and returning it
 * typed as MoveSet of SolitairePieceMove.
 */
package com.rensalix.solitaire;

import com.rensalix.moves.MoveSet;
import com.rensalix.serializable.solitaire.SolitairePieceMove;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoveSetFactory implements Factory {
  private final SolitaireStore module;

  private final Provider<SolitaireMoveSet> provider;

  public MoveSetFactory(SolitaireStore module, Provider<SolitaireMoveSet> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return (MoveSet<SolitairePieceMove>) Preconditions.checkNotNull(provider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
