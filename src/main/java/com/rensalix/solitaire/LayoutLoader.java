package com.rensalix.solitaire;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Fills the model's cardOrder from the internal file "d3.dat": an int count first, then that many
 * ints.
 */
final class LayoutLoader implements Runnable {

  @Override
  public final void run() {
    final ShuffledDeck model = this.model;
    final FileHandle handle = Gdx.files.internal("d3.dat");
    try (DataInputStream stream = new DataInputStream(handle.read())) {
      final int n = stream.readInt();
      // The array is sized from the leading count, so a file with fewer ints ends in an
      // IOException and leaves the array partly filled.
      model.cardOrder = new int[n];
      for (int i = 0; i < n; i++) {
        model.cardOrder[i] = stream.readInt();
      }
    } catch (IOException exception) {
      exception.getMessage();
    }
  }

  LayoutLoader(final ShuffledDeck model) {
    this.model = model;
  }

  private final ShuffledDeck model;
}
