/*
 * Converts a stage's Bounds into a Size with the same width and height, making a new Size on each
 * call.
 */
package com.rensalix.graphics.util;

import com.rensalix.geometry.Bounds;
import com.rensalix.geometry.Size;

/** Sizes taken from a stage's bounds. */
public final class StageSizes {
    private StageSizes() {
    }

    public static Size sizeOf(Bounds bounds) {
        return Size.of(bounds.width, bounds.height);
    }
}
