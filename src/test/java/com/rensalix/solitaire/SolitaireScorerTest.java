package com.rensalix.solitaire;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.resources.Resources;
import com.rensalix.result.GameResult;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.settings.SettingsManager;
import com.rensalix.stubs.LocalGameServices;

import dialog.DialogService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SolitaireScorerTest {

    @TempDir
    File dir;

    private final AtomicInteger score = new AtomicInteger();

    /** The finished game: only its score is read. */
    private final SolitaireGameState game = (SolitaireGameState) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SolitaireGameState.class}, (proxy, method, args) -> score.get());

    private SolitaireScorer scorer(EventBus<BoardEvent> bus) {
        SettingsManager settings = new SettingsManager(
                new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(dir, "prefs"), FileType.Absolute)));
        return (SolitaireScorer) new SolitaireScorerProvider(() -> LoggerFactory.DEFAULT.getLogger(SolitaireScorer.class),
                LocalGameServices::new, () -> new DialogService() { }, () -> settings, () -> bus, () -> game,
                () -> new Resources() { }).get();
    }

    @Test
    void endEventKeepsTheBestMediumScoreTripledAcrossRuns() {
        EventBus<BoardEvent> bus = new EventBus<>();
        SolitaireScorer scorer = scorer(bus);
        TwoPlayerGameEndedEvent end = new TwoPlayerGameEndedEvent(GameResult.won(GameSide.FIRST),
                TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.MEDIUM, TimeConstraints.TIME_INF));

        score.set(40);
        bus.post(end);
        score.set(10);
        bus.post(end);

        assertEquals(120L, scorer.bestScoreByDifficulty.get(AIDifficulty.MEDIUM));
        assertEquals(120L, scorer(new EventBus<>()).bestScoreByDifficulty.get(AIDifficulty.MEDIUM));
    }
}
