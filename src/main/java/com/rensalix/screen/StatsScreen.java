/*
 * Builds the stats panel as a column of rows on a SubScreen: a translated title, three empty
 * labels, a progress bar, an empty reward label and a Back button. The labels and the bar are
 * public final fields, so another class can set their text and value after construction. Nothing
 * here computes those values.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.rensalix.actions.MenuActions;
import com.rensalix.gameservices.GameServices;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.score.LevelCalculator;
import com.rensalix.skin.SkinProvider;

/** The player's stats: name, level, total score toward the next level, and reward; the board screen fills them. */
public class StatsScreen extends SubScreen {

    public final Label nameLabel;
    public final Label levelLabel;
    public final Label scoreLabel;
    public final Label rewardLabel;
    /** The progress toward the next level, in percent. */
    public final ProgressBar progressBar;
    public final GameServices gameServices;
    public final LevelCalculator levels;

    public StatsScreen(Translator translator, GameServices gameServices, LevelCalculator levels,
            PlayerStats playerStats, AppPlatform platform, MenuScreen.Callbacks callbacks, MenuActions actions,
            Size frame) {
        super(new SkinProvider(), frame);
        this.gameServices = gameServices;
        this.levels = levels;
        // The title is added without keeping a reference, so unlike the labels that follow it
        // cannot be changed later.
        addLabel(translator.translate("board_common", "Stats"));
        nameLabel = addLabel("");
        levelLabel = addLabel("");
        scoreLabel = addLabel("");
        // With a range of 0 to 100 and a step of 1, any value set is rounded to a whole percent.
        progressBar = new ProgressBar(0, 100, 1, false, getSkin());
        // fillX stretches the bar across its column. A horizontal bar built from a skin takes the
        // skin's "default-horizontal" style.
        add(progressBar).fillX().row();
        rewardLabel = addLabel("");
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }
}
