/*
 * Answers allowsRandomDeal from the settings store and falls back to the configured default when
 * the setting is absent.
 */
package com.rensalix.stage;

import com.rensalix.settings.SettingsManager;

/**
 * The stage of play held by the settings: deals are random while the setting "randomDeal" says so
 * (its default is the config's), otherwise they come from the list of winnable deals.
 */
public final class DefaultStageController implements StageController {

    private final SettingsManager settings;
    private final boolean randomDealByDefault;

    public DefaultStageController(SettingsManager settings, Boolean randomDealByDefault) {
        this.settings = settings;
        // The Boolean is unboxed here, so a null default throws a NullPointerException at
        // construction.
        this.randomDealByDefault = randomDealByDefault;
    }

    @Override
    public boolean allowsRandomDeal() {
        // Read on every call, so a changed setting applies from the next query.
        return settings.getBoolean("randomDeal", randomDealByDefault);
    }
}
