/*
 * Keeps a running top-five list of submitted scores by listening on the board event bus from
 * construction on. It lays out a title, a total label and five empty score labels for the board
 * screen to fill, and format turns a score into its text.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.actions.MenuActions;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.ScoreSubmittedEvent;
import com.rensalix.gameservices.leaderboard.Leaderboard;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The best game scores of this run, highest first, taken from the scores submitted on the board's
 * event bus (the total score's leaderboard aside); the board screen writes them into the labels.
 */
public class ScoreScreen extends SubScreen {

    static final int SCORE_COUNT = 5;

    public final Label totalLabel;
    public final List<Long> scores = new ArrayList<>();
    public final List<Label> scoreLabels = new ArrayList<>();

    public ScoreScreen(Translator translator, EventBus<BoardEvent> eventBus, ScoreLabels labels,
            PlayerStats playerStats, MenuActions actions, Size frame) {
        super(new SkinProvider(), frame);
        addLabel(translator.translate("board_common", "Scores"));
        totalLabel = addLabel("");
        for (int i = 0; i < SCORE_COUNT; i++) {
            scoreLabels.add(addLabel(""));
        }
        addButton(translator.translate("board_common", "Back"), actions::goBack);
        eventBus.register(event -> {
            if (event instanceof ScoreSubmittedEvent
                    && !Leaderboard.TOTAL_SCORE.id.equals(((ScoreSubmittedEvent) event).leaderboard)) {
                record(((ScoreSubmittedEvent) event).score);
            }
        });
    }

    /**
     * Adds the score, sorts descending, then drops the sixth: with 9, 7, 5, 3, 1 kept, recording 6
     * gives 9, 7, 6, 5, 3 and discards 1.
     */
    private void record(long score) {
        scores.add(score);
        scores.sort(Collections.reverseOrder());
        if (scores.size() > SCORE_COUNT) {
            // SCORE_COUNT is an int, so this is remove(int index), which drops the element at
            // position five rather than a score equal to five.
            scores.remove(SCORE_COUNT);
        }
    }

    public static String format(long score) {
        return String.valueOf(score);
    }
}
