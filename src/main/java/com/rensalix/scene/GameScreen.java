package com.rensalix.scene;

/** A part of a game screen (the HUD, for solitaire). */
public interface GameScreen {
}
