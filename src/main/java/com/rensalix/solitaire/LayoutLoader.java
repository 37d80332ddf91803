package com.rensalix.solitaire;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Fills the deck's seeds from the internal file "d3.dat": an int count first, then that many
 * ints.
 */
final class LayoutLoader implements Runnable {

  @Override
  public final void run() {
    final FileHandle handle = Gdx.files.internal("d3.dat");
    try (DataInputStream stream = new DataInputStream(handle.read())) {
      final int n = stream.readInt();
      // The array is sized from the leading count, so a file with fewer ints ends in an
      // IOException and leaves the array partly filled.
      deck.seeds = new int[n];
      for (int i = 0; i < n; i++) {
        deck.seeds[i] = stream.readInt();
      }
    } catch (IOException exception) {
      exception.getMessage();
    }
  }

  LayoutLoader(final ShuffledDeck deck) {
    this.deck = deck;
  }

  private final ShuffledDeck deck;
}
