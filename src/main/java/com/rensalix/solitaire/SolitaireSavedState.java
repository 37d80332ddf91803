package com.rensalix.solitaire;

/** A saved solitaire state. */
public interface SolitaireSavedState {
}
