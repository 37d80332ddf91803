/*
 * Wraps a Runnable in a libGDX ClickListener. Its clicked method fires when a press on the actor
 * is released over it, so a drag that leaves the actor does not run the action.
 */
package com.rensalix.scene.input;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Listeners that run an action on a click. */
public final class ClickListeners {
    private ClickListeners() {
    }

    public static EventListener onClick(Runnable action) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                action.run();
            }
        };
    }
}
