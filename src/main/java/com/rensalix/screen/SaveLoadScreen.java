/*
 * Builds a screen of three slot buttons plus Back, each slot routing its click through use to
 * either load from or save to a SaveSlotStore entry. Public fields let the board screen set the
 * pending request, write the title and enable slots before the screen is shown.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.rensalix.actions.MenuActions;
import com.rensalix.gameservices.SavedGameRequest;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.platform.AppPlatform;
import com.rensalix.saves.SaveSlotStore;
import com.rensalix.skin.SkinProvider;

/**
 * The local save slots: for a save request a slot takes the game's data, for a load request a slot
 * hands its data to the request. The board screen sets the request, the title and the active slots.
 */
public class SaveLoadScreen extends SubScreen {

    static final int SLOT_COUNT = 3;

    /**
     * Must be set before any slot is clicked; use reads it on every click and branches on its load
     * flag.
     */
    public SavedGameRequest request;
    public final Label titleLabel;
    public final Translator translator;
    public final SlotButton[] slotButtons = new SlotButton[SLOT_COUNT];
    public final SaveSlotStore slots;

    public SaveLoadScreen(SaveSlotStore slots, Translator translator, SkinProvider skins, AppPlatform platform,
            MenuActions actions, Size frame) {
        super(skins, frame);
        this.slots = slots;
        this.translator = translator;
        titleLabel = addLabel("");
        for (int i = 0; i < SLOT_COUNT; i++) {
            final int slot = i;
            // Captions count from one while keys count from zero: the first button reads Slot 1
            // and uses the key slot0.
            SlotButton button = new SlotButton(translator.translate("board_common", "Slot") + " " + (i + 1),
                    getSkin());
            // slot is a fresh final copy on each pass, so each lambda keeps its own index rather
            // than the loop counter.
            onChange(button, () -> use(slot));
            add(button).fillX().row();
            slotButtons[i] = button;
        }
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }

    /** The store key of a slot. */
    public static String slotKey(int slotIndex) {
        // For example, index 2 gives slot2.
        return "slot" + slotIndex;
    }

    private void use(int slot) {
        if (request.load) {
            request.onLoaded.accept(slots.read(slotKey(slot)));
        } else {
            // The data is written before onSynced runs, so the callback sees the slot already
            // stored.
            slots.write(slotKey(slot), request.savedGame.data);
            request.onSynced.run();
        }
    }

    /** A slot's button, which only an active slot's click reaches. */
    public static final class SlotButton extends TextButton {
        SlotButton(String text, Skin skin) {
            super(text, skin);
        }

        public void setActive(boolean active) {
            setDisabled(!active);
        }
    }
}
