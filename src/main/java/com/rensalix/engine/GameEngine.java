package com.rensalix.engine;

/** A game played on cells of type C. */
public interface GameEngine<C> {
}
