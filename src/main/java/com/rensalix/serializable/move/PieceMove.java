package com.rensalix.serializable.move;

/** A move in a board game. */
public interface PieceMove {
}
