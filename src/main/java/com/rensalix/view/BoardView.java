/*
 * An abstract scaled group that draws a board. Subclasses receive a dimension and a board, and map
 * points back to board coordinates. A Factory builds one view for each dimension. The three type
 * parameters tie pieces, coordinates and dimension type together, so a view accepts only boards
 * and dimensions of matching types.
 */
package com.rensalix.view;

import com.rensalix.board.Board;
import com.rensalix.geometry.Point;
import com.rensalix.graphics.widget.ScaledGroup;
import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/** The actor that shows a board of pieces TYPE on coordinates COORD. */
public abstract class BoardView<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>>
        extends ScaledGroup {

    public abstract void setDimension(DIM dimension);

    /**
     * The board must use the same piece, coordinate and dimension types as this view.
     */
    public abstract void setBoard(Board<TYPE, COORD, DIM> board);

    /** The coordinate at a point in this view's own coordinates, or null where there is none. */
    public abstract COORD coordinateAt(Point point);

    /** Makes the board view for a board dimension. */
    public interface Factory<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>> {
        /**
         * Each call gets the dimension the new view should be built for.
         */
        BoardView<TYPE, COORD, DIM> create(DIM dimension);
    }
}
