/*
 * Packs red, green and blue into one int with red in the highest byte, so (1, 2, 3) gives
 * 0x010203.
 */
package com.rensalix.color;

/** Colours packed as 0xRRGGBB ints. */
public final class RgbColors {
    private RgbColors() {
    }

    public static int rgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }
}
