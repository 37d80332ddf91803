/*
 * Holds a pause flag and the moves made while it is set. MoveExecutor reads the flag and adds
 * moves to the list.
 */
package com.rensalix.controller;

import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.ArrayList;
import java.util.List;

/** Holds the moves made while play is paused (the menu is open); clear drops them and resumes play. */
public class MoveQueue<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

    public final Controller controller = new Controller();
    /**
     * Package-private so that MoveExecutor and MoveHandler work on this same list directly.
     */
    final List<MOVE> pending = new ArrayList<>();

    public void clear() {
        pending.clear();
        // Held moves are discarded, not played, when play resumes through clear.
        controller.state.paused = false;
    }

    /** Runs the queue. */
    public static class Controller {
        public final ControllerState state = new ControllerState();
    }

    /** Whether play is paused. */
    public static class ControllerState {
        public boolean paused;
    }
}
