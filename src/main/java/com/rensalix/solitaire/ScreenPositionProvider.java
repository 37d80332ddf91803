/*
 * Singleton position source whose size comes from the tile of pile 7 at depth 13 with no hidden
 * cards.
 */
package com.rensalix.solitaire;

import com.rensalix.screen.PositionSource;
import com.rensalix.tile.TilePosition;
import com.rensalix.tile.TileSize;

final class ScreenPositionProvider implements PositionSource {

  @Override
  public final TileSize getPosition() {
    final TilePosition tile = BoardLayout.tileFor(
        BoardCells.getPileCell(BoardCells.getPileCount(), 13), 0);
    // That tile sits at row 12 * 0.3 + 1.1 = 4.7 and column 6, giving about (5.7 * 1.453125 + 1,
    // 7) = (9.28, 7).
    return TileSize.of(
        (tile.row + 1.0f) * 1.453125f + 1.0f,
        tile.column + 1.0f);
  }

  static final PositionSource INSTANCE = new ScreenPositionProvider();

  private ScreenPositionProvider() {
  }
}
