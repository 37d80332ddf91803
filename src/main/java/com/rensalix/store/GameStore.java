package com.rensalix.store;

/** The base of a game's module: the game of PIECEs and MOVEs with its DATA. */
public abstract class GameStore<PIECE, MOVE, DATA> {
}
