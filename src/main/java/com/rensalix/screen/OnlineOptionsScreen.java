/*
 * Builds the online options sub screen: a title, then buttons that forward to the menu actions.
 */
package com.rensalix.screen;

import com.rensalix.actions.MenuActions;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

/** The online options: play online, invitations, quick match and the list of games. */
public class OnlineOptionsScreen extends SubScreen {

    /**
     * Games opens the game list screen, and Quick Match calls the same action as the online and
     * game list screens do; Back steps back a screen rather than returning to the game.
     */
    public OnlineOptionsScreen(SkinProvider skins, Translator translator, MenuActions actions, Size frame) {
        super(skins, frame);
        addLabel(translator.translate("board_common", "Online"));
        addButton(translator.translate("board_common", "Play Online"), actions::playOnline);
        addButton(translator.translate("board_common", "Invitations"), actions::showInvitations);
        addButton(translator.translate("board_common", "Quick Match"), actions::requestOnlineMatch);
        addButton(translator.translate("board_common", "Games"), actions::openGameList);
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }
}
