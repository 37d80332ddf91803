package com.rensalix.solitaire;

/** A service of the solitaire module. */
public interface SolitaireService {
}
