/*
 * Dagger provision factory offering difficulty options limited to the first two AIDifficulty
 * constants in declaration order.
 */
package com.rensalix.solitaire;

import com.rensalix.ai.DifficultyOptions;
import com.rensalix.serializable.settings.AIDifficulty;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Arrays;

public final class ProvideDifficultyListFactory implements Factory {
  private final SolitaireStore module;

  public ProvideDifficultyListFactory(final SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // subList(0, 2) throws IndexOutOfBoundsException if the enum ever has fewer than two
    // constants.
    return Preconditions.checkNotNull(new DifficultyOptions(Arrays.asList(AIDifficulty.values()).subList(0, 2)),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
