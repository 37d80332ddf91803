/*
 * Holds the providers of the translator, skin, platform, review prompt and platform bridge for the
 * game services screen. The constructor stores them without calling get, so each dependency is
 * produced only when a caller asks for it while building the screen.
 */
package com.rensalix.screen;

import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.skin.SkinProvider;

import external.PlatformBridge;
import external.ReviewPrompt;

import javax.inject.Provider;

/** The providers of what the board screen builds the game services screen with. */
public class GameServicesScreenFactory {
    /**
     * The fields are public and final, so callers read the providers directly but cannot replace
     * them.
     */
    public final Provider<Translator> translatorProvider;
    public final Provider<SkinProvider> skinProvider;
    public final Provider<AppPlatform> platformProvider;
    public final Provider<ReviewPrompt> reviewPromptProvider;
    public final Provider<PlatformBridge> platformBridgeProvider;

    public GameServicesScreenFactory(Provider<Translator> translatorProvider,
            Provider<SkinProvider> skinProvider,
            Provider<AppPlatform> platformProvider,
            Provider<ReviewPrompt> reviewPromptProvider,
            Provider<PlatformBridge> platformBridgeProvider) {
        this.translatorProvider = translatorProvider;
        this.skinProvider = skinProvider;
        this.platformProvider = platformProvider;
        this.reviewPromptProvider = reviewPromptProvider;
        this.platformBridgeProvider = platformBridgeProvider;
    }
}
