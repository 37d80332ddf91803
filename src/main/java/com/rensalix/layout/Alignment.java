/*
 * Holds one fraction of the free space. center puts half of it before the item, and top puts none,
 * so the item sits at the start.
 */
package com.rensalix.layout;

/**
 * Where an item sits along one axis of its container: the share of the free space before it,
 * counted from the left or from the top.
 */
public final class Alignment {
    final float fraction;

    private Alignment(float fraction) {
        this.fraction = fraction;
    }

    public static Alignment center() {
        return new Alignment(0.5f);
    }

    public static Alignment top() {
        return new Alignment(0f);
    }
}
