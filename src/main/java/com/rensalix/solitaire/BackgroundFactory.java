/*
 * Supplies a Background.TextureConfig that names the texture "background".
 */
package com.rensalix.solitaire;

import com.rensalix.screen.Background;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackgroundFactory implements Factory {
  private final SolitaireStore module;

  public BackgroundFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(new Background.TextureConfig("background"),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
