/*
 * Holds the skin and translator providers for the online options screen; the constructor only
 * stores them, so neither is obtained before the screen is built.
 */
package com.rensalix.screen;

import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

import javax.inject.Provider;

/** The providers of what the board screen builds the online options screen with. */
public class OnlineOptionsScreenFactory {
    public final Provider<SkinProvider> skinProvider;
    public final Provider<Translator> translatorProvider;

    public OnlineOptionsScreenFactory(Provider<SkinProvider> skinProvider,
            Provider<Translator> translatorProvider) {
        this.skinProvider = skinProvider;
        this.translatorProvider = translatorProvider;
    }
}
