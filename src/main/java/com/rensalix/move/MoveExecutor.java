/*
 * Takes one move of type MOVE and applies it.
 */
package com.rensalix.move;

/** Plays a move of pieces PIECE on the running game. */
public interface MoveExecutor<PIECE, MOVE> {
    void execute(MOVE move);
}
