package com.rensalix.storage;

/** The game storage the solitaire module provides. */
public class DefaultGameStorage implements GameStorage {
}
