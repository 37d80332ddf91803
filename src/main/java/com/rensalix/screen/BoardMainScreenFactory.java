/*
 * Holds one javax.inject Provider for each of the first eleven BoardMainScreen constructor
 * arguments, in the same order. The menu actions, frame, board view and layout are not covered and
 * must come from the caller. A provider yields its value only when get is called, so building this
 * factory creates no screen parts.
 */
package com.rensalix.screen;

import com.rensalix.buildtools.AppSaleType;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.view.style.BoardStyle;

import external.PlatformBridge;

import javax.inject.Provider;

/** The providers of what the board screen builds the main screen with. */
public class BoardMainScreenFactory {
    public final Provider<AppPlatform> platformProvider;
    public final Provider<AppSaleType> saleTypeProvider;
    public final Provider<Translator> translatorProvider;
    public final Provider<Dimension> dimensionProvider;
    public final Provider<PlatformBridge> platformBridgeProvider;
    /**
     * The bus the main screen registers its HUD recolouring listener on.
     */
    public final Provider<EventBus<BoardEvent>> eventBusProvider;
    public final Provider<BoardStyle> boardStyleProvider;
    public final Provider<TopBarStyle> topBarStyleProvider;
    /**
     * Gives the screen its HUD and the refresh it runs each frame while visible.
     */
    public final Provider<BoardMainScreen.Options> optionsProvider;
    public final Provider<BottomBarStyle> bottomBarStyleProvider;
    public final Provider<UseThemeChooserButton> themeButtonProvider;

    /**
     * Only stores the providers; none of them is called here.
     */
    public BoardMainScreenFactory(Provider<AppPlatform> platformProvider,
            Provider<AppSaleType> saleTypeProvider,
            Provider<Translator> translatorProvider,
            Provider<Dimension> dimensionProvider,
            Provider<PlatformBridge> platformBridgeProvider,
            Provider<EventBus<BoardEvent>> eventBusProvider,
            Provider<BoardStyle> boardStyleProvider,
            Provider<TopBarStyle> topBarStyleProvider,
            Provider<BoardMainScreen.Options> optionsProvider,
            Provider<BottomBarStyle> bottomBarStyleProvider,
            Provider<UseThemeChooserButton> themeButtonProvider) {
        this.platformProvider = platformProvider;
        this.saleTypeProvider = saleTypeProvider;
        this.translatorProvider = translatorProvider;
        this.dimensionProvider = dimensionProvider;
        this.platformBridgeProvider = platformBridgeProvider;
        this.eventBusProvider = eventBusProvider;
        this.boardStyleProvider = boardStyleProvider;
        this.topBarStyleProvider = topBarStyleProvider;
        this.optionsProvider = optionsProvider;
        this.bottomBarStyleProvider = bottomBarStyleProvider;
        this.themeButtonProvider = themeButtonProvider;
    }
}
