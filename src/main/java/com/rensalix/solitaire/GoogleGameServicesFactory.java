/*
 * Supplies the GoogleGameServicesType.SOLITAIRE constant.
 */
package com.rensalix.solitaire;

import com.rensalix.buildtools.GoogleGameServicesType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleGameServicesFactory implements Factory {
  private final SolitaireStore module;

  public GoogleGameServicesFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(GoogleGameServicesType.SOLITAIRE,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
