/*
 * Supplies the game's fixed colours as packed RGB ints built with RgbColors.
 */
package com.rensalix.color;

/** The game's palette, as 0xRRGGBB ints. */
public final class PaletteColors {
    private PaletteColors() {
    }

    /** The colour that marks a new best score. */
    public static int highlight() {
        return RgbColors.rgb(230, 160, 0);
    }
}
