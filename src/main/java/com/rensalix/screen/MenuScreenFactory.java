/*
 * Collects the fifteen providers a menu screen is put together from: skin, translator, platform,
 * action config, game type, sale type, style, tutorial prompt settings, optional buttons, links,
 * callbacks, menu options, player stats, store and theme chooser button. Nothing is built here.
 * Each provider is only stored, and its value comes into being when the board screen calls get
 * while making the menu.
 */
package com.rensalix.screen;

import com.rensalix.BoardGameType;
import com.rensalix.actions.MenuActionConfig;
import com.rensalix.buildtools.AppSaleType;
import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.skin.SkinProvider;
import com.rensalix.stage.TutorialPromptSettings;
import com.rensalix.store.Store;

import javax.inject.Provider;

/** The providers of what the board screen builds the menu screen with. */
public class MenuScreenFactory {
    public final Provider<SkinProvider> skinProvider;
    public final Provider<Translator> translatorProvider;
    public final Provider<AppPlatform> platformProvider;
    public final Provider<MenuActionConfig> actionConfigProvider;
    public final Provider<BoardGameType> gameTypeProvider;
    public final Provider<AppSaleType> saleTypeProvider;
    /**
     * Style, Buttons, Links and Callbacks are the menu's nested interfaces, reached through
     * MenuScreen.
     */
    public final Provider<MenuScreen.Style> styleProvider;
    public final Provider<TutorialPromptSettings> promptSettingsProvider;
    public final Provider<MenuScreen.Buttons> buttonsProvider;
    /**
     * Links supplies the share action wired to the menu's Share button.
     */
    public final Provider<MenuScreen.Links> linksProvider;
    public final Provider<MenuScreen.Callbacks> callbacksProvider;
    public final Provider<MenuOptions> menuOptionsProvider;
    public final Provider<PlayerStats> playerStatsProvider;
    public final Provider<Store> storeProvider;
    public final Provider<UseThemeChooserButton> themeButtonProvider;

    /**
     * Each parameter is assigned unchanged to the field of the same name; no provider is called or
     * checked for null here.
     */
    public MenuScreenFactory(Provider<SkinProvider> skinProvider,
            Provider<Translator> translatorProvider,
            Provider<AppPlatform> platformProvider,
            Provider<MenuActionConfig> actionConfigProvider,
            Provider<BoardGameType> gameTypeProvider,
            Provider<AppSaleType> saleTypeProvider,
            Provider<MenuScreen.Style> styleProvider,
            Provider<TutorialPromptSettings> promptSettingsProvider,
            Provider<MenuScreen.Buttons> buttonsProvider,
            Provider<MenuScreen.Links> linksProvider,
            Provider<MenuScreen.Callbacks> callbacksProvider,
            Provider<MenuOptions> menuOptionsProvider,
            Provider<PlayerStats> playerStatsProvider,
            Provider<Store> storeProvider,
            Provider<UseThemeChooserButton> themeButtonProvider) {
        this.skinProvider = skinProvider;
        this.translatorProvider = translatorProvider;
        this.platformProvider = platformProvider;
        this.actionConfigProvider = actionConfigProvider;
        this.gameTypeProvider = gameTypeProvider;
        this.saleTypeProvider = saleTypeProvider;
        this.styleProvider = styleProvider;
        this.promptSettingsProvider = promptSettingsProvider;
        this.buttonsProvider = buttonsProvider;
        this.linksProvider = linksProvider;
        this.callbacksProvider = callbacksProvider;
        this.menuOptionsProvider = menuOptionsProvider;
        this.playerStatsProvider = playerStatsProvider;
        this.storeProvider = storeProvider;
        this.themeButtonProvider = themeButtonProvider;
    }
}
