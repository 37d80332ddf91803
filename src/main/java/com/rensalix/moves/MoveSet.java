package com.rensalix.moves;

/** A set of moves of type MOVE. */
public interface MoveSet<MOVE> {
}
