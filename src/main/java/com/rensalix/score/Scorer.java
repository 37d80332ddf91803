/*
 * Loads each difficulty's saved best score from settings at construction. For each reported game,
 * it updates the best score when beaten and submits points to two leaderboards. Subclasses give
 * the game type code, which separates the settings keys per game type, and the rule that turns a
 * game score into leaderboard points. Every new best is written to both the map and the settings,
 * keeping them in step.
 */
package com.rensalix.score;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.ScoreSubmittedEvent;
import com.rensalix.gameservices.GameServices;
import com.rensalix.gameservices.leaderboard.Leaderboard;
import com.rensalix.gameservices.leaderboard.LeaderboardIds;
import com.rensalix.logging.Logger;
import com.rensalix.resources.Resources;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.settings.SettingsManager;

import dialog.DialogService;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps each difficulty's best game score across runs and submits each reported score, as the
 * difficulty's points, to the game services' leaderboards.
 */
public abstract class Scorer {

    /**
     * Holds only difficulties that already have a best score; it is public, so others can read it.
     */
    public final Map<AIDifficulty, Long> bestScoreByDifficulty = new EnumMap<>(AIDifficulty.class);

    private final Logger logger;
    private final EventBus<BoardEvent> events;
    private final GameServices gameServices;
    private final SettingsManager settings;

    protected Scorer(Logger logger, EventBus<BoardEvent> events, GameServices gameServices,
                     DialogService dialogService, SettingsManager settings, Resources resources) {
        this.logger = logger;
        this.events = events;
        this.gameServices = gameServices;
        this.settings = settings;
        // getGameTypeCode runs here, inside this constructor and before a subclass's own fields
        // are assigned, so it must not depend on them.
        for (AIDifficulty difficulty : AIDifficulty.values()) {
            Long best = settings.getBestScore(bestScoreKey(difficulty));
            // Difficulties with no saved best stay out of the map, so their first reported score
            // always becomes the best.
            if (best != null) {
                bestScoreByDifficulty.put(difficulty, best);
            }
        }
    }

    /** Reports a finished game's score for its difficulty. */
    public void reportScore(AIDifficulty difficulty, long score) {
        long points = computeScore(difficulty, score);
        logger.info("Score %s for %s", points, difficulty);
        Long best = bestScoreByDifficulty.get(difficulty);
        // The best is kept in the game's own score, which the HUD compares; the leaderboards get the points.
        if (best == null || score > best) {
            bestScoreByDifficulty.put(difficulty, score);
            settings.setBestScore(bestScoreKey(difficulty), score);
        }
        submit(LeaderboardIds.of(difficulty.name()), points);
        // The total leaderboard gets the services' current total plus these points: a total of
        // 5000 and 300 points submit 5300.
        submit(Leaderboard.TOTAL_SCORE, gameServices.getScore(Leaderboard.TOTAL_SCORE) + points);
    }

    private void submit(Leaderboard leaderboard, long points) {
        gameServices.submitScore(leaderboard, points);
        // Posted after each submission, so one report posts two events.
        events.post(new ScoreSubmittedEvent(leaderboard.toString(), points));
    }

    private String bestScoreKey(AIDifficulty difficulty) {
        // Keys have the form best_, the game type code, an underscore, then the difficulty name,
        // so each game type keeps its own bests.
        return "best_" + getGameTypeCode() + "_" + difficulty.name();
    }

    protected abstract String getGameTypeCode();

    protected abstract long computeScore(AIDifficulty difficulty, long score);
}
