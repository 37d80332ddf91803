package com.rensalix.game.pool;

/** The pool the solitaire module provides. */
public class DefaultPool {
}
