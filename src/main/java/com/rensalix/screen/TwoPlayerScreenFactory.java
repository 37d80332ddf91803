/*
 * Keeps three providers for building the two-player setup screen, unopened until a field is read
 * and asked. The settings provider has no type here, so its value must be cast by whoever reads
 * it.
 */
package com.rensalix.screen;

import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

import javax.inject.Provider;

/** The providers of what the board screen builds the two-player setup screen with. */
public class TwoPlayerScreenFactory {
    public final Provider<SkinProvider> skinProvider;
    public final Provider<Translator> translatorProvider;
    public final Provider<Object> settingsProvider;

    public TwoPlayerScreenFactory(Provider<SkinProvider> skinProvider,
            Provider<Translator> translatorProvider,
            Provider<Object> settingsProvider) {
        this.skinProvider = skinProvider;
        this.translatorProvider = translatorProvider;
        this.settingsProvider = settingsProvider;
    }
}
