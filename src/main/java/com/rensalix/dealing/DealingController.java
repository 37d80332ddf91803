/*
 * Gives access to the game screen of a dealt game.
 */
package com.rensalix.dealing;

import com.rensalix.scene.GameScreen;

/** Supplies the HUD of a dealt game. */
public interface DealingController {
    GameScreen get();
}
