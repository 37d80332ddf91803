/*
 * Checks which seed the shuffled deck deals. After a restart, the seed must come from the list of
 * winnable seeds read from a resource; once the randomDeal preference is true, it must not. The
 * dealer is wired from the store module, a stage built on SettingsManager over a temporary
 * Preferences file, and a game-event bus.
 */
package com.rensalix.solitaire;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.rensalix.card.Dealer;
import com.rensalix.card.RandomDealer;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.RestartEvent;
import com.rensalix.settings.SettingsManager;
import com.rensalix.stage.DefaultStageControllerFactory;
import com.rensalix.stage.StageInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShuffledDeckTest {

    @TempDir
    File dir;

    private static Set<Long> winnableSeeds() throws IOException {
        // The resource holds an int count followed by that many int seeds; a count of zero or less
        // gives an empty set.
        try (DataInputStream in = new DataInputStream(ShuffledDeckTest.class.getResourceAsStream("/d3.dat"))) {
            Set<Long> seeds = new HashSet<>();
            for (int n = in.readInt(); n > 0; n--) {
                // Widened to long so it compares with the dealt seed.
                seeds.add((long) in.readInt());
            }
            return seeds;
        }
    }

    @Test
    void dealsAWinnableSeedAfterRestartAndRandomlyOnceTheSettingAllowsIt() throws IOException {
        // Gdx.files is set directly so that libGDX file code works without a running application.
        Gdx.files = new Lwjgl3Files();
        // An absolute path inside the test's temporary directory.
        Preferences preferences = new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(dir, "prefs"), FileType.Absolute));
        SolitaireStore module = new SolitaireStore();
        StageInfo stage = (StageInfo) new ProvideStageFactory(module,
                () -> new DefaultStageControllerFactory(() -> new SettingsManager(preferences), () -> false)).get();
        EventBus<GameEvent> bus = new EventBus<>();
        Dealer dealer = (Dealer) new CardFactory(module,
                () -> (ShuffledDeck) new GameModelProvider(RandomDealer::new, () -> bus, () -> stage).get()).get();

        bus.post(new RestartEvent());
        // After the restart event, the dealt seed must be one of the listed seeds.
        assertTrue(winnableSeeds().contains(dealer.deal().seed));

        // Not flushed: the change in memory is enough, because SettingsManager shares the same
        // object.
        preferences.putBoolean("randomDeal", true);
        assertFalse(winnableSeeds().contains(dealer.deal().seed));
    }
}
