package com.rensalix.storage;

/** Storage of a game's saved state of type T. */
public interface StateStorage<T> {
}
