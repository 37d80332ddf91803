/*
 * Converts between top-left, y-down positions and libGDX's bottom-left, y-up actor coordinates.
 */
package com.rensalix.scene.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.geometry.Point;
import com.rensalix.geometry.Size;

/** Reads and sets actor bounds; positions are offsets from the parent's top-left corner. */
public final class ActorBounds {
    private ActorBounds() {
    }

    public static Size sizeOf(Actor actor) {
        return Size.of(actor.getWidth(), actor.getHeight());
    }

    public static void setPosition(Actor actor, Point position) {
        final float parentHeight = actor.getParent() == null ? 0 : actor.getParent().getHeight();
        // Flips y within the parent: parent height 800, position.y 100 and actor height 50 give
        // 800 - 100 - 50 = 650. With no parent, the height counts as 0.
        actor.setPosition(position.x, parentHeight - position.y - actor.getHeight());
    }

    public static void copyBounds(Actor target, Actor source) {
        target.setBounds(source.getX(), source.getY(), source.getWidth(), source.getHeight());
    }
}
