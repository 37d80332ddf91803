package com.rensalix.solitaire;

import com.rensalix.storage.StateStorage;

/** The storage of saved solitaire states. */
public class SolitaireStateStorage implements StateStorage<SolitaireSavedState> {
}
