/*
 * Builds a titled setup screen with three buttons, in row order Quick Match, Online and Back, each
 * passing its click straight to one MenuActions method. The screen keeps no state, so the
 * translated labels and the actions object alone decide what it shows and does.
 */
package com.rensalix.screen;

import com.rensalix.actions.MenuActions;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

/** The two-player setup: a second player is found online, through a quick match or the online options. */
public class TwoPlayerSetupScreen extends GameSetupScreen {

    public TwoPlayerSetupScreen(SkinProvider skins, Translator translator, MenuActions actions, Size frame) {
        super(skins, translator.translate("board_common", "Two Players"), frame);
        addButton(translator.translate("board_common", "Quick Match"), actions::requestOnlineMatch);
        addButton(translator.translate("board_common", "Online"), actions::openOptions);
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }
}
