/*
 * An immutable width and height pair; unlike Point, its constructor is public, so both new Size
 * and Size.of work.
 */
package com.rensalix.geometry;

/** A width and a height. */
public final class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static Size of(float width, float height) {
        return new Size(width, height);
    }
}
