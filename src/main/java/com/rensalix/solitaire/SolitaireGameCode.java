/*
 * Holds a deal's seed and draw difficulty as a GameCode value. Both fields are package-private and
 * fixed at construction.
 */
package com.rensalix.solitaire;

import com.rensalix.gamecode.GameCode;
import com.rensalix.serializable.settings.AIDifficulty;

/** A solitaire game code: the deal's seed and the draw (EASY 1-card, MEDIUM 3-card). */
public final class SolitaireGameCode implements GameCode {
    final int gameNumber;
    final AIDifficulty difficulty;

    public SolitaireGameCode(int gameNumber, AIDifficulty difficulty) {
        this.gameNumber = gameNumber;
        this.difficulty = difficulty;
    }
}
