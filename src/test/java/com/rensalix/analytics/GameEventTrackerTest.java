/*
 * Checks that GameEventTracker, once registered on a board event bus, turns game-end and score
 * events into Analytics calls. The recording Analytics flattens each call into one string, so a
 * single list comparison checks which methods ran and in what order.
 */
package com.rensalix.analytics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.ScoreSubmittedEvent;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.result.GameResult;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GameEventTrackerTest {

    /**
     * A fresh list for each test, because JUnit creates a new instance per test method.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * logException and logScreen are recorded too, so an unexpected call shows up in the
     * assertion.
     */
    private final Analytics recording = new Analytics() {
        @Override
        public void logEvent(String category, String action) {
            calls.add(category + " " + action);
        }

        @Override
        public void logEventWithValue(String category, String action, long value) {
            calls.add(category + " " + action + " " + value);
        }

        @Override
        public void logException(String message, Throwable exception) {
            calls.add("exception " + message);
        }

        @Override
        public void logScreen(String screenName) {
            calls.add("screen " + screenName);
        }
    };

    @Test
    void wonOnePlayerGameAndSubmittedScoreBecomeAnalyticsCalls() {
        EventBus<BoardEvent> bus = new EventBus<>();
        bus.register(new GameEventTracker(recording));

        bus.post(new TwoPlayerGameEndedEvent(GameResult.won(GameSide.FIRST),
                TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.MEDIUM, TimeConstraints.TIME_INF)));
        bus.post(new ScoreSubmittedEvent("MEDIUM", 120));

        // A one-player win for the first side at MEDIUM gives the action won_AI_MEDIUM. The score
        // goes through logEventWithValue, which adds the trailing 120.
        assertEquals(List.of("game_events won_AI_MEDIUM", "game_events score_submitted_MEDIUM 120"), calls);
    }
}
