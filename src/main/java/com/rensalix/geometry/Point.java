/*
 * An immutable point that can only be built through Point.of, since the constructor is private;
 * each call makes a new object.
 */
package com.rensalix.geometry;

/** A point in board or stage coordinates (y up). */
public final class Point {
    public final float x;
    public final float y;

    private Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static Point of(float x, float y) {
        return new Point(x, y);
    }
}
