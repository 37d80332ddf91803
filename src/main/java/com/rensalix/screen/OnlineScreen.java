/*
 * Builds the online sub screen with the player's name as its title and buttons that forward to the
 * online menu actions.
 */
package com.rensalix.screen;

import com.rensalix.actions.MenuActions;
import com.rensalix.gameservices.GameServices;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

/** The online game: the player's name, quick match, invitations and surrender. */
public class OnlineScreen extends SubScreen {

    public OnlineScreen(Translator translator, GameServices gameServices, MenuActions actions, Size frame) {
        // Uses a SkinProvider created here, not one passed in.
        super(new SkinProvider(), frame);
        // The name is read once, at construction, and is shown untranslated.
        addLabel(gameServices.getPlayerName());
        addButton(translator.translate("board_common", "Quick Match"), actions::requestOnlineMatch);
        addButton(translator.translate("board_common", "Invitations"), actions::showInvitations);
        addButton(translator.translate("board_common", "Surrender"), actions::surrender);
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }
}
