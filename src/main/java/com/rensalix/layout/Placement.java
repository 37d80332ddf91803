/*
 * Computes an item's free space on each axis as the container size minus the item size, and the
 * point at which to draw it. Free space is negative when the item is larger than the container,
 * and the offsets then push it past the container's edges.
 */
package com.rensalix.layout;

import com.rensalix.geometry.Point;
import com.rensalix.geometry.Size;

/**
 * Places an item of a size in a container: horizontally by the first alignment, vertically by the
 * second. Offsets count from the container's top-left corner (y down).
 */
public final class Placement {
    public final Axis horizontal;
    public final Axis vertical;

    public Placement(Size size, Alignment horizontalAlignment, Size container, Alignment verticalAlignment) {
        horizontal = new Axis(container.width - size.width, horizontalAlignment);
        vertical = new Axis(container.height - size.height, verticalAlignment);
    }

    /**
     * Uses the margin directly as x and ignores the horizontal alignment; y still follows the
     * vertical one.
     */
    public Point alignLeft(float margin) {
        return Point.of(margin, vertical.offset(0));
    }

    public Point alignRight(float margin) {
        // Puts the item's right edge margin units in from the container's: a container 400 wide
        // and an item 100 wide give freeSpace 300, and x 290 for margin 10.
        return Point.of(horizontal.freeSpace - margin, vertical.offset(0));
    }

    public Point alignCenter() {
        return Point.of(horizontal.offset(0), vertical.offset(0));
    }

    /** One axis of a placement. */
    public static final class Axis {
        final float freeSpace;
        private final Alignment alignment;

        Axis(float freeSpace, Alignment alignment) {
            this.freeSpace = freeSpace;
            this.alignment = alignment;
        }

        /** The item's offset on this axis, moved in by the margin. */
        public float offset(float margin) {
            // With freeSpace 300 and center alignment, 300 * 0.5 = 150 plus the margin; top
            // alignment gives just the margin.
            return freeSpace * alignment.fraction + margin;
        }
    }
}
