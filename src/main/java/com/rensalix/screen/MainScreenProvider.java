/*
 * Abstracts building the main game screen from the screen input and from the listener told when
 * rendering is ready.
 */
package com.rensalix.screen;

import com.rensalix.render.RenderListener;
import com.rensalix.screenargs.ScreenInput;

/** Creates the game's main screen. */
public interface MainScreenProvider {

    GameScreen create(ScreenInput input, RenderListener listener);
}
