/*
 * Carries the settings provider and the random-deal default provider as public fields. It calls
 * neither provider itself.
 */
package com.rensalix.stage;

import com.rensalix.settings.SettingsManager;

import javax.inject.Provider;

/** Holds the providers a {@link DefaultStageController} is built from: the settings and the default. */
public final class DefaultStageControllerFactory {

    public final Provider<SettingsManager> settingsProvider;
    /**
     * Typed Boolean to match the parameter of the DefaultStageController constructor.
     */
    public final Provider<Boolean> randomDealByDefaultProvider;

    public DefaultStageControllerFactory(Provider<SettingsManager> settingsProvider, Provider<Boolean> randomDealByDefaultProvider) {
        this.settingsProvider = settingsProvider;
        this.randomDealByDefaultProvider = randomDealByDefaultProvider;
    }
}
