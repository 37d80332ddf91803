/*
 * An immutable rectangle, built through Rect.of, that answers hit tests.
 */
package com.rensalix.geometry;

/** An axis-aligned rectangle given by its lower-left corner and its size. */
public final class Rect {
    private final Point origin;
    private final Size size;

    private Rect(Point origin, Size size) {
        this.origin = origin;
        this.size = size;
    }

    public static Rect of(Point origin, Size size) {
        return new Rect(origin, size);
    }

    public boolean contains(Point point) {
        // Both edges are inclusive: with origin (0,0) and size 10 by 5, the points (0,0) and
        // (10,5) are inside, while (10.1,0) is not.
        return point.x >= origin.x && point.x <= origin.x + size.width
                && point.y >= origin.y && point.y <= origin.y + size.height;
    }
}
