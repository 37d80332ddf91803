/*
 * Single no-argument callback, ready, for the first drawn frame.
 */
package com.rensalix.render;

/** Told once the screen has drawn its first frame. */
public interface RenderListener {

    void ready();
}
