/*
 * A single-method contract for showing a tutorial by id; DialogTutorialLauncher implements it with
 * a dialog.
 */
package com.rensalix.graphics.widget;

import com.rensalix.actions.MenuActions;

/** Starts a tutorial over the board screen and runs the given task when it ends. */
public interface TutorialLauncher {
    void launch(MenuActions screen, String tutorialId, Runnable runAfterTutorialEnded);
}
