/*
 * Stateless Dagger factory shared through one static instance; each get call still creates a new
 * DifficultyLabelRenderer.
 */
package com.rensalix.solitaire;

import dagger.internal.Factory;

public final class DifficultyLabelRendererFactory implements Factory {
  private static final DifficultyLabelRendererFactory instance = new
      DifficultyLabelRendererFactory();

  public static DifficultyLabelRendererFactory instance() {
    return instance;
  }

  @Override
  public final Object get() {
    return new DifficultyLabelRenderer();
  }
}
