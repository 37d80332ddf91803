/*
 * Builds a fixed sub screen for online games whose buttons forward straight to the board's menu
 * actions.
 */
package com.rensalix.screen;

import com.rensalix.actions.MenuActions;
import com.rensalix.geometry.Size;
import com.rensalix.localization.Translator;
import com.rensalix.skin.SkinProvider;

/** The online games: back to the running one, surrender it, or start a quick match. */
public class GameListScreen extends SubScreen {

    /**
     * The rows go title, Current Game, Surrender, Quick Match, Back, in that order; each text is
     * looked up under the board_common group before it is shown.
     */
    public GameListScreen(SkinProvider skins, Translator translator, MenuActions actions, Size frame) {
        super(skins, frame);
        addLabel(translator.translate("board_common", "Games"));
        addButton(translator.translate("board_common", "Current Game"), actions::returnToGame);
        addButton(translator.translate("board_common", "Surrender"), actions::surrender);
        addButton(translator.translate("board_common", "Quick Match"), actions::requestOnlineMatch);
        addButton(translator.translate("board_common", "Back"), actions::goBack);
    }
}
