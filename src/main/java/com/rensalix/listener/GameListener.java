package com.rensalix.listener;

/** Listens for a game's life; the shared solitaire listener reacts to nothing. */
public interface GameListener {
}
