/*
 * Stores the logger factory and asset manager providers without calling them, matching the first
 * two parameters of the tutorial screen's constructor. The frame and the config are supplied
 * elsewhere.
 */
package com.rensalix.screen;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.logging.LoggerFactory;

import javax.inject.Provider;

/** The providers of what the board screen builds the tutorial screen with. */
public class TutorialScreenFactory {
    public final Provider<LoggerFactory> loggerFactoryProvider;
    public final Provider<AssetManager> assetManagerProvider;

    public TutorialScreenFactory(Provider<LoggerFactory> loggerFactoryProvider,
            Provider<AssetManager> assetManagerProvider) {
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.assetManagerProvider = assetManagerProvider;
    }
}
