package com.rensalix.board;

import com.rensalix.grid.Cell;
import com.rensalix.grid.Grid;
import com.rensalix.item.IndexedItem;
import com.rensalix.listener.BoardListener;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Represents the state of internal objects inside the game.
 * <p>
 * The type parameters TYPE, COORD, and DIM enable reuse of the code among different games.
 *
 * @param <TYPE> subclass of {@link IndexedItem} contained by the board
 * @param <COORD>       subclass of {@link Coordinate} used to identify objects inside the board
 * @param <DIM>  subclass of {@link DimensionType} that specifies the dimension of the board
 *               using the corresponding {@link Coordinate} type.
 */
public interface Board<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>> {

    /**
     * @return {@link Grid} of the board.
     */
    Grid grid();

    /**
     * @param type {@link Cell} to search for
     * @return COORD of the cell
     */
    COORD coordOf(Cell type);

    /**
     * @param coord COORD of the requested cell
     * @return {@link Cell} at the coordinate
     */
    Cell cellAt(COORD coord);

    /**
     * @param listener {@link BoardListener} to listen for the events from the board
     */
    void addListener(BoardListener<TYPE, COORD, DIM> listener);
}
