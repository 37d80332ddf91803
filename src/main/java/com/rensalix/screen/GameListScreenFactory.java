/*
 * Holds the skin and translator providers for the game list screen, stored without being called,
 * so the skin and translator are only obtained when the screen is made.
 */
package com.rensalix.screen;

import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

import javax.inject.Provider;

/** The providers of what the board screen builds the game list screen with. */
public class GameListScreenFactory {
    public final Provider<SkinProvider> skinProvider;
    public final Provider<Translator> translatorProvider;

    public GameListScreenFactory(Provider<SkinProvider> skinProvider,
            Provider<Translator> translatorProvider) {
        this.skinProvider = skinProvider;
        this.translatorProvider = translatorProvider;
    }
}
