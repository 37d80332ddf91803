package com.rensalix.actor;

/** An actor that shows one piece or cell of the board. */
public interface TileActor {
}
