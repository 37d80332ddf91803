/*
 * Converts 0xRRGGBB into libGDX's RGBA8888 layout with full alpha, so 0x102030 becomes 0x102030ff.
 */
package com.rensalix.color;

import com.badlogic.gdx.graphics.Color;

/** Turns 0xRRGGBB ints into opaque libGDX colours. */
public final class GdxColors {
    private GdxColors() {
    }

    public static Color toColor(int rgb) {
        return new Color((rgb << 8) | 0xff);
    }
}
