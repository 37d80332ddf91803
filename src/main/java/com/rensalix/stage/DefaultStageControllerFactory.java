package com.rensalix.stage;

import com.rensalix.settings.SettingsManager;

import javax.inject.Provider;

/** Holds the providers a {@link DefaultStageController} is built from: the settings and the default. */
public final class DefaultStageControllerFactory {

    public final Provider<SettingsManager> rootProvider;
    public final Provider<Boolean> configProvider;

    public DefaultStageControllerFactory(Provider<SettingsManager> rootProvider, Provider<Boolean> configProvider) {
        this.rootProvider = rootProvider;
        this.configProvider = configProvider;
    }
}
