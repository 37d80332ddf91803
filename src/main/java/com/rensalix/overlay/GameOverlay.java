/*
 * Adds its content to the parent group and centres it there when shown.
 */
package com.rensalix.overlay;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

/** Shows its content in the middle of a group, over everything else there (the finished game). */
public class GameOverlay {
    private final Group parent;
    private final Actor content;

    public GameOverlay(Group parent, Actor content) {
        this.parent = parent;
        this.content = content;
    }

    public void show() {
        parent.addActor(content);
        // Align.center puts the content's centre, not its corner, at the parent's middle. The
        // parent's size is read only here, so a later resize does not move the content.
        content.setPosition(parent.getWidth() / 2, parent.getHeight() / 2, Align.center);
        // Draws the content after its siblings, so it sits on top.
        content.toFront();
    }
}
