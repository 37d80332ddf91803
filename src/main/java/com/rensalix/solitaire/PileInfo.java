/*
 * Immutable once built: pileIndex, numCards and cell are set together and always describe the same
 * pick.
 */
package com.rensalix.solitaire;

import com.rensalix.serializable.tile.Cell;

/** What a touch picks up: the pile (as a move index), how many cards, and the touched cell. */
final class PileInfo {
    final int pileIndex;
    final int numCards;
    final Cell cell;

    PileInfo(int pileIndex, int numCards, Cell cell) {
        this.pileIndex = pileIndex;
        this.numCards = numCards;
        this.cell = cell;
    }
}
