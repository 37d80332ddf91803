/*
 * Supplies an AiCandidateList built from an empty ImmutableList.
 */
package com.rensalix.solitaire;

import com.google.common.collect.ImmutableList;
import com.rensalix.ai.AiCandidateList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiCandidateListFactory implements Factory {
  private final SolitaireStore module;

  public AiCandidateListFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new AiCandidateList(ImmutableList.of()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
