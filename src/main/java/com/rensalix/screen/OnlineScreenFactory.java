/*
 * Holds the providers of the translator, skin, board event bus and game services for the online
 * screen, storing each without calling it, so every dependency is produced only when the screen is
 * built.
 */
package com.rensalix.screen;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.gameservices.GameServices;
import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

import javax.inject.Provider;

/** The providers of what the board screen builds the online screen with. */
public class OnlineScreenFactory {
    public final Provider<Translator> translatorProvider;
    public final Provider<SkinProvider> skinProvider;
    /**
     * Typed to BoardEvent, the same bus type the score screen listens on.
     */
    public final Provider<EventBus<BoardEvent>> eventBusProvider;
    public final Provider<GameServices> gameServicesProvider;

    public OnlineScreenFactory(Provider<Translator> translatorProvider,
            Provider<SkinProvider> skinProvider,
            Provider<EventBus<BoardEvent>> eventBusProvider,
            Provider<GameServices> gameServicesProvider) {
        this.translatorProvider = translatorProvider;
        this.skinProvider = skinProvider;
        this.eventBusProvider = eventBusProvider;
        this.gameServicesProvider = gameServicesProvider;
    }
}
