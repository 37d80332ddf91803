/*
 * Lays the solitaire grid out on screen and hit-tests touches against it. The constructor derives
 * the cell size from the board width and fixes the list of cells to try. getCellCenter places each
 * cell through tileFor, using the game's hidden-card count so pile fans spread differently below
 * and above the hidden cards. findCellAt walks that list, skips empty cells other than the waste
 * cell, and returns the first cell whose rectangle holds the point. The nested factory builds one
 * layout per board size for a single game state.
 */
package com.rensalix.solitaire;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.rensalix.geometry.BoardGeometry;
import com.rensalix.geometry.BoardGeometryFactory;
import com.rensalix.geometry.Point;
import com.rensalix.geometry.Rect;
import com.rensalix.geometry.Size;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.tile.TilePosition;

import java.util.ArrayList;
import java.util.List;

public final class BoardLayout implements BoardGeometry {

  @Override
  public final Size getCellSize() {
    return cellSize;
  }

  @Override
  public final Point getCellCenter(final Cell cell) {
    final int hiddenCards;
    // Only pile cells fan out by hidden count; row-0 cells pass 0, so tileFor places them by
    // column alone.
    hiddenCards = BoardCells.isPileCell(cell)
        ? game.getHiddenCardCount(BoardCells.getPileIndex(cell)) : 0;
    final TilePosition tile = tileFor(cell, hiddenCards);
    // Tile coordinates are in cell units and y is flipped so tile row 0 sits at the top; with
    // 145.3125-high cells on a 1000-high board, tile row 1.1 gives y = 1000 - 1.6 * 145.3125 =
    // 767.5.
    return Point.of((tile.column + 0.5f) * cellSize.width,
        boardBounds.height - (tile.row + 0.5f) * cellSize.height);
  }

  @Override
  public final TilePosition findCellAt(final float x, final float y) {
    final List<Cell> cells = this.cellList;
    // Empty cells other than the waste cell are skipped, so a touch over a blank pile or
    // foundation slot matches nothing there.
    final Predicate skipCell = new OccupiedCellPredicate(this);
    final Function cellCenter = (Function<Cell, Point>) this::getCellCenter;
    final Size size = this.cellSize;
    final Point touchPoint = Point.of(x, y);
    for (final Cell cell : cells) {
      if (skipCell.apply(cell)) {
        continue;
      }
      final Point center = (Point) cellCenter.apply(cell);
      // Each cell's rectangle is its cell size centred on getCellCenter, and the first cell in
      // cellList that contains the point wins.
      if (Rect.of(Point.of(center.x - size.width / 2.0f, center.y - size.height / 2.0f), size)
          .contains(touchPoint)) {
        return TilePosition.of(cell.getRow(), cell.getColumn());
      }
    }
    // A touch that hits no cell yields (-1, -1).
    return TilePosition.of(-1.0f, -1.0f);
  }

  public BoardLayout(final SolitaireGameState game, final Size boardBounds) {
    this.game = game;
    this.boardBounds = boardBounds;
    // Seven piles share the width; a width of 700 gives cells 100 wide and 145.3125 tall.
    final float cellWidth = boardBounds.width / BoardCells.getPileCount();
    // Cards are 1.453125 times as tall as they are wide.
    this.cellSize = Size.of(cellWidth, 1.453125f * cellWidth);
    this.cellList = new ArrayList<>();
    for (int pileIndex = 1; pileIndex <= BoardCells.getPileCount(); pileIndex++) {
      // Rows are added from deepest to shallowest, so the hit test meets the upper card of an
      // overlapping fan before the cards under it.
      for (int row = BoardCells.getMaxRow(); row > 0; row--) {
        this.cellList.add(BoardCells.getPileCell(pileIndex, row));
      }
    }
    for (int foundationIndex = 1; foundationIndex <= BoardCells.getFoundationCount();
        foundationIndex++) {
      this.cellList.add(BoardCells.getFoundationCell(foundationIndex));
    }
    for (int reserveIndex = 1; reserveIndex <= 3; reserveIndex++) {
      this.cellList.add(BoardCells.getReserveCell(reserveIndex));
    }
    this.cellList.add(BoardCells.getWasteCell());
  }

  // Hidden pile cards are stacked 0.1 rows apart, the cards above them 0.3 rows apart.
  static TilePosition tileFor(
      final Cell cell, final int hiddenCards) {
    float tileCenterCol = cell.getColumn();
    float tileCenterRow;
    // In row 0 the waste cell in column 7 is drawn at column 6, reserve columns 4, 5 and 6 are
    // drawn at 4.3, 4.65 and 5.0, and foundations keep their own column.
    if (cell.getRow() == 0) {
      if (cell.getColumn() == BoardCells.getPileCount()) {
        tileCenterCol = 6.0f;
      } else {
        if (BoardCells.isWasteCell(cell)) {
          tileCenterCol = 5.0f - (6 - cell.getColumn()) * 0.35f;
        }
      }
      tileCenterRow = 0.0f;
    } else {
      // With 2 hidden cards, rows 1 and 2 sit at 1.1 and 1.2, row 3 at 1.3 and row 4 at 1.6.
      final int effectiveZ = cell.getRow() - 1;
      if (effectiveZ < hiddenCards) {
        tileCenterRow = effectiveZ * 0.1f + 1.1f;
      } else {
        tileCenterRow = (effectiveZ - hiddenCards) * 0.3f + hiddenCards * 0.1f + 1.1f;
      }
    }
    return TilePosition.of(tileCenterRow, tileCenterCol);
  }

  private final Size cellSize;
  private final List<Cell> cellList;
  /**
   * Package-visible so OccupiedCellPredicate can ask the game whether a cell is empty.
   */
  final SolitaireGameState game;
  private final Size boardBounds;

  /**
   * Holds one game state and builds a layout bound to it for each board size passed to create.
   */
  public static final class BoardLayoutFactory implements BoardGeometryFactory {
    @Override
    public final BoardGeometry create(final Size boardSize) {
      return new BoardLayout(game, boardSize);
    }

    public BoardLayoutFactory(final SolitaireGameState game) {
      this.game = game;
    }

    private final SolitaireGameState game;
  }

}
