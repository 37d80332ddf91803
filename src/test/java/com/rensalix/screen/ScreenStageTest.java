/*
 * Runs screen navigation and the score screen on the libGDX render thread through GdxTestApp,
 * because scene2d stages need a GL context. The first test opens, goes back from and switches
 * SubScreens, and checks which screen is current and visible. The second test feeds score events
 * through a bus and reads the list the score screen keeps.
 */
package com.rensalix.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.rensalix.GdxTestApp;
import com.rensalix.actions.MenuActions;
import com.rensalix.analytics.Analytics;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.ScoreSubmittedEvent;
import com.rensalix.geometry.Bounds;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScreenStageTest {

    /**
     * Matches the 320 by 240 bounds given to the stage.
     */
    private static final Size FRAME = Size.of(320, 240);

    @Test
    void screensOpenOverEachOtherGoBackAndSwitch() throws Exception {
        GdxTestApp.run(() -> {
            List<String> logged = new ArrayList<>();
            // Only screen names are recorded; every other analytics call is ignored.
            Analytics analytics = new Analytics() {
                public void logEvent(String category, String action) { }
                public void logEventWithValue(String category, String action, long value) { }
                public void logException(String message, Throwable exception) { }
                public void logScreen(String screenName) { logged.add(screenName); }
            };
            // The empty braces make an anonymous subclass of ScreenStage; analytics is passed in
            // through a supplier.
            ScreenStage stage = new ScreenStage(() -> analytics, new ScreenViewport(), new Bounds(320, 240)) { };
            SubScreen main = new SubScreen(new SkinProvider(), FRAME);
            SubScreen menu = new SubScreen(new SkinProvider(), FRAME);
            SubScreen stats = new SubScreen(new SkinProvider(), FRAME);
            // null is added as well, and addScreen accepts it without failing.
            for (SubScreen screen : new SubScreen[] {main, menu, stats, null}) {
                stage.addScreen(screen);
            }
            stage.showScreen(main);
            stage.showScreen(menu);
            stage.showScreen(stats);
            // Showing null changes nothing; stats stays current.
            stage.showScreen(null);
            assertSame(stats, stage.getCurrentScreen());
            // Menu lies beneath stats and stays hidden while stats is shown.
            assertFalse(menu.isVisible());

            // Back returns to the previous screen and swaps which screen is visible.
            stage.back();
            assertSame(menu, stage.getCurrentScreen());
            assertTrue(menu.isVisible());
            assertFalse(stats.isVisible());

            stage.showScreen(stats);
            stage.showScreen(main);
            // Back lands on main, not on stats, so reopening a screen lower in the history left no
            // stats entry to return to.
            stage.back();
            assertSame(main, stage.getCurrentScreen());

            stage.showScreen(menu);
            // Switching replaces menu instead of stacking main on top of it, so back does not
            // return to menu.
            stage.switchToScreen(main);
            stage.back();
            assertSame(main, stage.getCurrentScreen());
            assertFalse(menu.isVisible());
            // Eight logScreen calls over the whole sequence; the first name equals the class name
            // SubScreen.
            assertEquals(8, logged.size());
            assertEquals("SubScreen", logged.get(0));
            // Disposed on the render thread, where it was created.
            stage.dispose();
        });
    }

    @Test
    void scoreScreenKeepsTheBestGameScoresHighestFirst() throws Exception {
        GdxTestApp.run(() -> {
            EventBus<BoardEvent> bus = new EventBus<>();
            // A proxy that returns null for every call gives a MenuActions that does nothing.
            MenuActions actions = (MenuActions) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {MenuActions.class}, (proxy, method, args) -> null);
            ScoreScreen screen = new ScoreScreen(new Translator(), bus, null, null, actions, FRAME);
            // Six EASY scores are posted; only the five highest stay, in descending order, so 10
            // is dropped.
            for (long score : new long[] {30, 70, 10, 50, 90, 20}) {
                bus.post(new ScoreSubmittedEvent("EASY", score));
            }
            // TOTAL_SCORE must stay out of the list, even though it is the largest value.
            bus.post(new ScoreSubmittedEvent("TOTAL_SCORE", 1000));
            assertEquals(List.of(90L, 70L, 50L, 30L, 20L), screen.scores);
        });
    }
}
