/*
 * The screen contract for the score HUD: it exposes its LayoutGroup for placement and lets callers
 * recolor text, show the difficulty and refresh scores.
 */
package com.rensalix.hud;

import com.rensalix.scene.GameScreen;
import com.rensalix.scene.group.LayoutGroup;
import com.rensalix.serializable.settings.AIDifficulty;

/** The score HUD above the board. */
public interface GameHud extends GameScreen {
    LayoutGroup getView();

    void applyTextColor();

    void setDifficultyLabel(AIDifficulty difficulty);

    void updateBestScoreColor();

    void refreshScores();
}
