package com.rensalix.screenargs;

import com.rensalix.actions.MenuActions;

/** What the screen is started with: the game that the program's argument names, if any. */
public interface ScreenInput {

    /** Starts that game on the shown screen; does nothing when the program was started without one. */
    void start(MenuActions screen);
}
