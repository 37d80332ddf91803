/*
 * Holds the providers of the save slot store, translator, skin and platform used to build the save
 * and load screen; they are stored as given and only produced when the board screen calls get.
 */
package com.rensalix.screen;

import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.saves.SaveSlotStore;
import com.rensalix.skin.SkinProvider;

import javax.inject.Provider;

/** The providers of what the board screen builds the save and load screen with. */
public class SaveLoadScreenFactory {
    public final Provider<SaveSlotStore> saveSlotsProvider;
    public final Provider<Translator> translatorProvider;
    public final Provider<SkinProvider> skinProvider;
    public final Provider<AppPlatform> platformProvider;

    public SaveLoadScreenFactory(Provider<SaveSlotStore> saveSlotsProvider,
            Provider<Translator> translatorProvider,
            Provider<SkinProvider> skinProvider,
            Provider<AppPlatform> platformProvider) {
        this.saveSlotsProvider = saveSlotsProvider;
        this.translatorProvider = translatorProvider;
        this.skinProvider = skinProvider;
        this.platformProvider = platformProvider;
    }
}
