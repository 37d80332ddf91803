/*
 * Checks that the solitaire board geometry maps a cell's centre back to a cell, for a three-card
 * game on a 700 by 1100 frame. cellAt sends a cell through getCellCenter and then findCellAt. It
 * returns null when findCellAt reports no cell by giving a negative row.
 */
package com.rensalix.solitaire;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rensalix.card.RandomDealer;
import com.rensalix.geometry.BoardGeometry;
import com.rensalix.geometry.Point;
import com.rensalix.geometry.Size;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.tile.TilePosition;

import org.junit.jupiter.api.Test;

class BoardLayoutTest {
    /**
     * The layout reads this game through a supplier, so moves made in a test change which cells it
     * finds.
     */
    private final SolitaireGame game = new SolitaireGame(new RandomDealer(), new RandomDealer());
    private final BoardGeometry layout;

    BoardLayoutTest() {
        game.startNewGame(CardsDealingVariation.THREE_CARDS, false);
        layout = ((BoardLayout.BoardLayoutFactory) new BoardLayoutFactoryProvider(() -> game).get())
                .create(Size.of(700, 1100));
    }

    private Cell cellAt(Cell cell) {
        final Point center = layout.getCellCenter(cell);
        final TilePosition found = layout.findCellAt(center.x, center.y);
        // TilePosition's row and column are cast to int for Cell.of.
        return found.row < 0 ? null : Cell.of((int) found.row, (int) found.column);
    }

    @Test
    void aCardsCentreGivesItsCellAndAnEmptyPileCellAboveGivesTheTopCard() {
        assertEquals(BoardCells.getPileCell(7, 7), cellAt(BoardCells.getPileCell(7, 7)));
        // The cell after (7, 7) holds no card, yet its centre resolves to the (7, 7) cell.
        assertEquals(BoardCells.getPileCell(7, 7), cellAt(BoardCells.getPileCell(7, 8)));
    }

    @Test
    void emptyCellsAreSkippedButTheEmptyStockStaysTouchable() {
        // Eight stock deals; afterwards the test asserts that the waste cell is empty.
        for (int deal = 0; deal < 8; deal++) {
            game.executeMove(SolitairePieceMove.deal());
        }
        assertEquals(null, game.getCells().getPiece(BoardCells.getWasteCell()));
        assertEquals(BoardCells.getWasteCell(), cellAt(BoardCells.getWasteCell()));
        // An empty foundation cell is not found at its own centre.
        assertEquals(null, cellAt(BoardCells.getFoundationCell(1)));
    }
}
