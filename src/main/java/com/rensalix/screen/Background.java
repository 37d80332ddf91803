/*
 * Cannot be instantiated; TextureConfig is built from a texture asset key.
 */
package com.rensalix.screen;

/** The background of the board screen. */
public final class Background {

    private Background() {
    }

    /** The texture the background is drawn with, by its asset key. */
    public static class TextureConfig {
        public TextureConfig(String textureKey) {
        }
    }
}
