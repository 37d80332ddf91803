/*
 * Builds placeholder tile images that show the empty-card asset, one for each pile slot requested.
 */
package com.rensalix.solitaire;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.actor.TileImage;
import com.rensalix.logging.Logger;
import com.rensalix.serializable.tile.Cell;

import java.util.ArrayList;
import java.util.List;

public final class CellFactory {
  public static List<TileImage<Cell>> createCells(final Logger logger,
      final AssetManager assetManager, final int maxPile) {
    final List<TileImage<Cell>> cells = new ArrayList<>();
    // A maxPile of zero or less yields an empty list.
    for (int i = 0; i < maxPile; i++) {
      cells.add(createCell(logger, assetManager, "cardEmpty.png"));
    }
    return cells;
  }

  static TileImage<Cell> createCell(
      final Logger logger, final AssetManager assetManager,
      final String assetName) {
    // Every image is created with the same asset name passed in and the same 0.9 value passed to
    // TileImage.
    return new TileImage<>(
        logger, assetManager, assetName, 0.9f);
  }
}
