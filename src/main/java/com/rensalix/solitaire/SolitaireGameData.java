package com.rensalix.solitaire;

/** The data type of the solitaire module. */
public interface SolitaireGameData {
}
