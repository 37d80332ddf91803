/*
 * An injection factory that builds a new ShareGameAction on each get(). It pulls the event bus,
 * sharer, game state and platform from their providers at call time, not at construction.
 */
package com.rensalix.solitaire;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.platform.AppPlatform;

import dagger.internal.Factory;
import share.Sharer;

import javax.inject.Provider;

public final class
ShareGameActionProvider
implements Factory {
    private final Provider<EventBus<BoardEvent>> eventBusProvider;
    private final Provider<Sharer> messengerProvider;
    private final Provider<SolitaireGameState> gameProvider;
    private final Provider<AppPlatform> platformProvider;

    @Override
    public Object get() {
        // Each provider is called once per get(); whether it hands back a shared instance is up to
        // that provider.
        return new ShareGameAction(
            this.eventBusProvider.get(),
            this.messengerProvider.get(),
            this.gameProvider.get(),
            this.platformProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public ShareGameActionProvider(
        final Provider<EventBus<BoardEvent>> eventBusProvider,
        final Provider<Sharer> messengerProvider,
        final Provider<SolitaireGameState> gameProvider,
        final Provider<AppPlatform> platformProvider) {
        super();
        this.eventBusProvider = eventBusProvider;
        this.messengerProvider = messengerProvider;
        this.gameProvider = gameProvider;
        this.platformProvider = platformProvider;
    }
}
