package com.rensalix.solitaire;

import com.rensalix.moves.MoveSet;
import com.rensalix.serializable.solitaire.SolitairePieceMove;

/** The set of solitaire moves. */
public class SolitaireMoveSet implements MoveSet<SolitairePieceMove> {
}
