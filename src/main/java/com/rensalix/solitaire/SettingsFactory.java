package com.rensalix.solitaire;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the default game settings: one player on the first side, easy AI difficulty and
 * unlimited time, rebuilt on every get.
 */
public final class SettingsFactory implements Factory {
  private final SolitaireStore module;

  public SettingsFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST,
        AIDifficulty.EASY, TimeConstraints.TIME_INF),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
