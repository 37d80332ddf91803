/*
 * A scene2d Group with a public scale field that defaults to 1, and padding fixed at zero on both
 * axes.
 */
package com.rensalix.graphics.widget;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group drawn at a scale, with no padding around it. */
public class ScaledGroup extends Group {
    public float scale = 1f;

    public float getPaddingX() {
        return 0;
    }

    public float getPaddingY() {
        return 0;
    }
}
