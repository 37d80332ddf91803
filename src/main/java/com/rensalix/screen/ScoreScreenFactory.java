/*
 * Holds the providers of the translator, board event bus, score labels and player stats for the
 * score screen, stored without being called, so each is only produced when the screen is built.
 */
package com.rensalix.screen;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.localization.Translator;

import javax.inject.Provider;

/** The providers of what the board screen builds the score screen with. */
public class ScoreScreenFactory {
    public final Provider<Translator> translatorProvider;
    public final Provider<EventBus<BoardEvent>> eventBusProvider;
    public final Provider<ScoreLabels> scoreLabelsProvider;
    public final Provider<PlayerStats> playerStatsProvider;

    public ScoreScreenFactory(Provider<Translator> translatorProvider,
            Provider<EventBus<BoardEvent>> eventBusProvider,
            Provider<ScoreLabels> scoreLabelsProvider,
            Provider<PlayerStats> playerStatsProvider) {
        this.translatorProvider = translatorProvider;
        this.eventBusProvider = eventBusProvider;
        this.scoreLabelsProvider = scoreLabelsProvider;
        this.playerStatsProvider = playerStatsProvider;
    }
}
