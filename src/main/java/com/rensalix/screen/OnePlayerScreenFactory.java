/*
 * Lets the board screen create the one-player setup screen, supplying the menu actions and the
 * frame size itself.
 */
package com.rensalix.screen;

import com.rensalix.actions.MenuActions;
import com.rensalix.geometry.Size;

/** Makes the one-player setup screen for the board screen's actions. */
public interface OnePlayerScreenFactory {
    GameSetupScreen create(MenuActions actions, Size frame);
}
