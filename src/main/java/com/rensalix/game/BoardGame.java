/*
 * Extends the game engine with move handling on a grid: isValidMove checks a PieceMove, applyMove
 * performs it, and getCurrentSide reports the side to play.
 */
package com.rensalix.game;

import com.rensalix.engine.GameEngine;
import com.rensalix.grid.Grid;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;

/** A game engine that checks and applies moves on its grid. */
public interface BoardGame<C> extends GameEngine<C> {
    boolean isValidMove(PieceMove move);

    void applyMove(PieceMove move);

    Grid getCells();

    GameSide getCurrentSide();
}
