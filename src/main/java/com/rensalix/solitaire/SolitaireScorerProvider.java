/*
 * An injection factory for SolitaireScorer. Each get() resolves all seven providers and builds a
 * new scorer. Because the scorer's constructor registers a listener on the event bus it receives,
 * every get() adds one more listener to that bus.
 */
package com.rensalix.solitaire;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.gameservices.GameServices;
import com.rensalix.logging.Logger;
import com.rensalix.resources.Resources;
import com.rensalix.settings.SettingsManager;

import dagger.internal.Factory;
import dialog.DialogService;

import javax.inject.Provider;

public final class
SolitaireScorerProvider
implements Factory {
    private final Provider<Logger> loggerProvider;
    private final Provider<GameServices> gameServicesProvider;
    private final Provider<DialogService> dialogProvider;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<EventBus<BoardEvent>> eventBusProvider;
    private final Provider<SolitaireGameState> gameProvider;
    private final Provider<Resources> resourcesProvider;

    @Override
    public Object get() {
        // The argument order must match SolitaireScorer's constructor: logger, game services,
        // dialog, settings, event bus, game, resources. The bus and the game also go to the
        // scorer's end-of-game handler.
        return new SolitaireScorer(
            this.loggerProvider.get(),
            this.gameServicesProvider.get(),
            this.dialogProvider.get(),
            this.settingsManagerProvider.get(),
            this.eventBusProvider.get(),
            this.gameProvider.get(),
            this.resourcesProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public SolitaireScorerProvider(
        final Provider<Logger> loggerProvider,
        final Provider<GameServices> gameServicesProvider,
        final Provider<DialogService> dialogProvider,
        final Provider<SettingsManager> settingsManagerProvider,
        final Provider<EventBus<BoardEvent>> eventBusProvider,
        final Provider<SolitaireGameState> gameProvider,
        final Provider<Resources> resourcesProvider) {
        super();
        this.loggerProvider = loggerProvider;
        this.gameServicesProvider = gameServicesProvider;
        this.dialogProvider = dialogProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.gameProvider = gameProvider;
        this.resourcesProvider = resourcesProvider;
    }
}
