/*
 * The immutable width and height of a stage; StageSizes.sizeOf turns it into a Size with the same
 * values.
 */
package com.rensalix.geometry;

/** The bounds of a stage: its width and height in world units. */
public final class Bounds {
    public final float width;
    public final float height;

    public Bounds(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
