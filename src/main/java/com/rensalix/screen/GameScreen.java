package com.rensalix.screen;

import com.badlogic.gdx.Screen;

/** A libGDX screen of the game. */
public interface GameScreen extends Screen {
}
