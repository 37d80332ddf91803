/*
 * Maps a move to the screen position of the cell it lands on, as reported by the board actors.
 */
package com.rensalix.solitaire;

import com.google.common.base.Function;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;

final class MoveToCellFunction implements Function {

  @Override
  public final Object apply(final Object input) {
    final SolitairePieceMove move = (SolitairePieceMove) input;
    final SolitaireBoardView board = this.input.board;
    Cell cell;
    // Deal and autowin moves both point at the waste cell.
    if (move.isDeal() || move.isAutowin()) {
      cell = BoardCells.getWasteCell();
    } else {
      if (move.isToFoundation()) {
        cell = BoardCells.getFoundationCell(move.getToFoundationPile());
      } else {
        int pileNumberOfCards = this.input.game.getTopCardDepth(move.getToPileIndex());
        // An empty target pile still maps to row 1, the pile's first slot; otherwise the depth
        // value is used as the row.
        int row = pileNumberOfCards == 0 ? 1 : pileNumberOfCards;
        cell = BoardCells.getPileCell(move.getToPileIndex(), row);
      }
    }
    return board.actors.getPosition(cell);
  }

  MoveToCellFunction(final SolitaireInputHandler input) {
    this.input = input;
  }

  private final SolitaireInputHandler input;
}
