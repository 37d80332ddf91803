// Stand-in for the platform's game services (sign-in, leaderboards, achievements, saved games, online matches).
package com.rensalix.stubs;

import com.rensalix.gameservices.GameServices;
import com.rensalix.gameservices.SavedGameRequest;
import com.rensalix.gameservices.leaderboard.Leaderboard;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.player.Match;
import com.rensalix.player.MatchUpdateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the platform's game services: keeps scores and matches in memory for this run,
 * starts quick matches locally and reports them to the {@link MatchUpdateListener}; offers no
 * saved games, so the local save slots are used.
 */
public final class LocalGameServices implements GameServices {

    private final Logger log = LoggerFactory.DEFAULT.getLogger(GameServices.class);
    private final Map<Leaderboard, Long> scores = new HashMap<>();
    private final List<Match> matches = new ArrayList<>();
    private MatchUpdateListener matchListener;

    public void setMatchUpdateListener(MatchUpdateListener matchListener) {
        this.matchListener = matchListener;
    }

    @Override
    public boolean isOnlineSupported() {
        return true;
    }

    @Override
    public void showAchievements() {
        log.info("achievements: none unlocked");
    }

    @Override
    public void showLeaderboard(Leaderboard leaderboard) {
        log.info("leaderboard %s: %s", leaderboard, getScore(leaderboard));
    }

    @Override
    public void showAllLeaderboards() {
        log.info("leaderboards: %s", scores);
    }

    @Override
    public void submitScore(Leaderboard leaderboard, long score) {
        // Keeps only the highest score for each leaderboard, in this map and only for this run;
        // nothing is sent to any service.
        scores.merge(leaderboard, score, Math::max);
    }

    @Override
    public long getScore(Leaderboard leaderboard) {
        return scores.getOrDefault(leaderboard, 0L);
    }

    @Override
    public String getPlayerName() {
        return System.getProperty("user.name");
    }

    @Override
    public boolean supportsSavedGames() {
        return false;
    }

    @Override
    public void openSavedGames(SavedGameRequest request) {
        throw new UnsupportedOperationException("no saved games in this run");
    }

    @Override
    public void playOnline() {
        log.info("matches: %s", matches.size());
        if (!matches.isEmpty()) {
            matchListener.onMatchUpdated(matches.get(matches.size() - 1), true);
        }
    }

    @Override
    public void showInvitations() {
        log.info("invitations: none");
    }

    @Override
    public void startQuickMatch() {
        // Builds the match locally, with ids local-1, local-2 and so on, and reports it to the
        // listener at once, with no matchmaking.
        Match match = new Match("local-" + (matches.size() + 1), null, 1);
        matches.add(match);
        log.info("quick match %s", match.id);
        matchListener.onMatchUpdated(match, true);
    }
}
