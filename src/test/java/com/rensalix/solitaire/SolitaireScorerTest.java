/*
 * Checks that SolitaireScorer, built through its provider, records the best score for a
 * difficulty, marks each new best, keeps it in preferences and submits it to the leaderboard. A
 * proxy game state answers every call with the score the test sets before it posts a game-ended
 * event. A ScoreHud listens on the same bus, registered ahead of the scorer.
 */
package com.rensalix.solitaire;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.rensalix.GdxTestApp;
import com.rensalix.card.RandomDealer;
import com.rensalix.engine.GameSession;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.NewBestScoreEvent;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.gameservices.leaderboard.LeaderboardIds;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.resources.Resources;
import com.rensalix.result.GameResult;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.settings.SettingsManager;
import com.rensalix.stubs.LocalGameServices;
import com.rensalix.widget.LabelFactory;

import dialog.DialogService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SolitaireScorerTest {

    @TempDir
    File dir;

    /**
     * The proxy reads this on every call, so setting it before each post decides that win's score.
     */
    private final AtomicInteger score = new AtomicInteger();

    /** The finished game: only its score is read. */
    private final SolitaireGameState game = (SolitaireGameState) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SolitaireGameState.class}, (proxy, method, args) -> score.get());

    private SolitaireScorer scorer(EventBus<BoardEvent> bus, LocalGameServices services) {
        // The settings file sits in the temp folder under a fixed name, so a second scorer built
        // here reads what the first one saved.
        SettingsManager settings = new SettingsManager(
                new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(dir, "prefs"), FileType.Absolute)));
        return (SolitaireScorer) new SolitaireScorerProvider(() -> LoggerFactory.DEFAULT.getLogger(SolitaireScorer.class),
                () -> services, () -> new DialogService() { }, () -> settings, () -> bus, () -> game,
                () -> new Resources() { }).get();
    }

    /**
     * The best 3-card score is kept as the game's own score, across runs, and a second win that beats the first is
     * marked by the HUD, which listens before the scorer as the main screen does; the leaderboard gets it tripled.
     */
    @Test
    void aSecondThreeCardWinThatBeatsTheFirstIsMarkedAsTheBest() throws Exception {
        GdxTestApp.run(() -> {
            final EventBus<BoardEvent> bus = new EventBus<>();
            final TwoPlayerBoardGameSettings medium =
                    TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.MEDIUM, TimeConstraints.TIME_INF);
            final GameSession session = new GameSession(new SolitaireGame(new RandomDealer(), new RandomDealer()), medium, bus);
            final LocalGameServices services = new LocalGameServices();
            final List<BoardEvent> best = new ArrayList<>();
            final ScoreHud[] hud = new ScoreHud[1];
            // This listener is registered before the scorer, so the HUD sees each game end first.
            // hud is a one-element array because the HUD is built after this lambda.
            bus.register(event -> {
                if (event instanceof TwoPlayerGameEndedEvent) {
                    hud[0].updateBestScoreColor();
                } else if (event instanceof NewBestScoreEvent) {
                    best.add((BoardEvent) event);
                }
            });
            final SolitaireScorer scorer = scorer(bus, services);
            hud[0] = new ScoreHud(LoggerFactory.DEFAULT, new AssetManager(), new LabelFactory(), game, () -> null, null,
                    bus, session, new DifficultyLabelRenderer(), services, null, scorer);
            final TwoPlayerGameEndedEvent end = new TwoPlayerGameEndedEvent(GameResult.won(GameSide.FIRST), medium);

            // 40 is the first win's score and becomes the best; 50 beats it, so two
            // NewBestScoreEvents are expected.
            score.set(40);
            bus.post(end);
            score.set(50);
            bus.post(end);

            assertEquals(2, best.size());
            // A new scorer on a fresh bus but the same preferences reads back 50 for MEDIUM,
            // stored as a long.
            assertEquals(50L, scorer(new EventBus<>(), services).bestScoreByDifficulty.get(AIDifficulty.MEDIUM));
            // The leaderboard receives three times the best score: 50 × 3 = 150.
            assertEquals(150L, services.getScore(LeaderboardIds.of("MEDIUM")));
        });
    }
}
