/*
 * Sizes its children before running an action supplied by the caller, so the action can place them
 * knowing their final sizes. setOnLayout invalidates the group, so a newly set action runs on the
 * next layout pass instead of waiting for some other change.
 */
package com.rensalix.scene.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

/**
 * A group that fills its parent and, on each layout, sizes its children (nested groups fill it,
 * widgets take their preferred size) and then runs its layout action.
 */
public class LayoutGroup extends WidgetGroup {
    private Runnable onLayout;

    public LayoutGroup() {
        // Filling the parent is only the default; the main screen turns it off for the HUD so it
        // keeps its own row.
        setFillParent(true);
    }

    public void setOnLayout(Runnable onLayout) {
        this.onLayout = onLayout;
        invalidate();
    }

    @Override
    public void layout() {
        for (Actor child : getChildren()) {
            // A nested group's validate runs that group's own layout, so inner actions finish
            // before this group's action runs.
            if (child instanceof LayoutGroup) {
                ((LayoutGroup) child).validate();
            } else if (child instanceof Layout) {
                ((Layout) child).pack();
            }
        }
        // Optional; with none set, layout only sizes the children.
        if (onLayout != null) {
            onLayout.run();
        }
    }
}
