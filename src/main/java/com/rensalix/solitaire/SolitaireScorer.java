/*
 * A scorer for solitaire that reports the game's score when a TwoPlayerGameEndedEvent is posted,
 * scaled by difficulty. The constructor hands the bus to the base Scorer and registers a filtered
 * ScoreEventHandler, which calls back into reportScore with the game's current score.
 */
package com.rensalix.solitaire;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.Listeners;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.gameservices.GameServices;
import com.rensalix.logging.Logger;
import com.rensalix.resources.Resources;
import com.rensalix.score.Scorer;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.settings.SettingsManager;

import dialog.DialogService;

public final class
SolitaireScorer
extends Scorer {
    private final EventBus<BoardEvent> events;

    public SolitaireScorer(
        final Logger logger,
        final GameServices gameServices,
        final DialogService dialogService,
        final SettingsManager settingsManager,
        final EventBus<BoardEvent> events,
        final SolitaireGameState game,
        final Resources resources) {
        super(
            logger,
            events,
            gameServices,
            dialogService,
            settingsManager,
            resources);
        this.events = events;
        // Only TwoPlayerGameEndedEvent objects pass the filter, which the handler's cast depends
        // on.
        this.events.register(Listeners.filtered(
            event ->
                event instanceof TwoPlayerGameEndedEvent,
            new ScoreEventHandler(this, game)));
    }

    @Override
    protected final String getGameTypeCode() {
        return "M";
    }

    /**
     * Indexed by AIDifficulty ordinal: entry 0 keeps the score unchanged and entry 1 triples it.
     */
    private static long[] multipliers = new long[] { 1, 3 };

    @Override
    protected final long computeScore(
        final AIDifficulty difficulty,
        final long score) {
        // For example, a score of 120 at the second difficulty gives 360.
        return multipliers[difficulty.ordinal()] * score;
    }
}
