/*
 * Reports whether the session's game is over, as a snapshot taken at the moment get is called.
 */
package com.rensalix.controller;

import com.rensalix.engine.GameSession;
import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

/** Tells how the session's game stands: over (won or surrendered) or not. */
public class MoveResolver<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

    private final GameSession session;

    public MoveResolver(GameSession session) {
        this.session = session;
    }

    public Outcome get() {
        // The flag is read now and captured, so the returned outcome does not change if the game
        // ends later.
        final boolean over = session.isOver();
        return () -> over;
    }

    /** How a game stands. */
    public interface Outcome {
        boolean isOver();
    }
}
