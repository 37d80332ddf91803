package com.rensalix.game;

/** The game adapter the solitaire module provides. */
public class DefaultGameAdapter {
}
