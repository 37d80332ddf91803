/*
 * Static helpers only; the private constructor prevents instances.
 */
package com.rensalix.view.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.rensalix.geometry.Point;

/** Places board actors: a position is the actor's centre in board coordinates. */
public final class ActorUtils {
    private ActorUtils() {
    }

    public static void setPosition(Actor actor, Point position) {
        // Align.center makes x and y the actor's centre rather than its lower-left corner.
        actor.setPosition(position.x, position.y, Align.center);
    }
}
