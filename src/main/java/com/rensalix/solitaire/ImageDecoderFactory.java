/*
 * Supplies an image decoder as a DefaultImageDecoder typed through the ImageDecoder interface.
 */
package com.rensalix.solitaire;

import com.rensalix.image.DefaultImageDecoder;
import com.rensalix.image.ImageDecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageDecoderFactory implements Factory {
  private final SolitaireStore module;

  public ImageDecoderFactory(SolitaireStore module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return (ImageDecoder) Preconditions.checkNotNull(new DefaultImageDecoder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
