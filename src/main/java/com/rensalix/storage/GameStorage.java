package com.rensalix.storage;

/** Storage of games. */
public interface GameStorage {
}
