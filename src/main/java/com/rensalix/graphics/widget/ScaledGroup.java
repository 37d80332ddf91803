package com.rensalix.graphics.widget;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group drawn at a scale, with a padding around it that still counts as part of it. */
public class ScaledGroup extends Group {
    public float scale = 1f;
    protected float paddingX;
    protected float paddingY;

    public float getPaddingX() {
        return paddingX;
    }

    public float getPaddingY() {
        return paddingY;
    }
}
