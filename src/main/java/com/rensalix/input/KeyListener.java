/*
 * Receives the int key code of each key pressed and released.
 */
package com.rensalix.input;

/** Hears the keys that the board screen does not take itself. */
public interface KeyListener {
    void keyDown(int keycode);

    void keyUp(int keycode);
}
