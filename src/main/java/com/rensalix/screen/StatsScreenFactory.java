/*
 * Holds the providers a stats screen is built from, without opening them: the constructor only
 * stores them, so no provider's get runs until a caller reads a field and asks. The fields are
 * public and final, so the set of providers is fixed once the factory exists, though each provider
 * may still hand out a fresh or a shared object on every call.
 */
package com.rensalix.screen;

import com.rensalix.gameservices.GameServices;
import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.score.LevelCalculator;

import javax.inject.Provider;

/** The providers of what the board screen builds the stats screen with. */
public class StatsScreenFactory {
    public final Provider<Translator> translatorProvider;
    public final Provider<GameServices> gameServicesProvider;
    /**
     * Typed as Object, so whoever reads what it supplies must cast it.
     */
    public final Provider<Object> leaderboardsProvider;
    public final Provider<LevelCalculator> levelsProvider;
    public final Provider<PlayerStats> playerStatsProvider;
    public final Provider<AppPlatform> platformProvider;
    public final Provider<MenuScreen.Callbacks> callbacksProvider;

    public StatsScreenFactory(Provider<Translator> translatorProvider,
            Provider<GameServices> gameServicesProvider,
            Provider<Object> leaderboardsProvider,
            Provider<LevelCalculator> levelsProvider,
            Provider<PlayerStats> playerStatsProvider,
            Provider<AppPlatform> platformProvider,
            Provider<MenuScreen.Callbacks> callbacksProvider) {
        this.translatorProvider = translatorProvider;
        this.gameServicesProvider = gameServicesProvider;
        this.leaderboardsProvider = leaderboardsProvider;
        this.levelsProvider = levelsProvider;
        this.playerStatsProvider = playerStatsProvider;
        this.platformProvider = platformProvider;
        this.callbacksProvider = callbacksProvider;
    }
}
