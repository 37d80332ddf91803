/*
 * Forwards session-start events to the game event bus. It also wraps a Runnable in a libGDX Timer
 * task that runs once after the given delay.
 */
package com.rensalix.engine;

import com.badlogic.gdx.utils.Timer;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;

/** Posts session events on the game event bus and runs tasks after a delay on the render thread. */
public class EventScheduler {

    private final EventBus<GameEvent> events;

    public EventScheduler(EventBus<GameEvent> events) {
        this.events = events;
    }

    public void post(SessionStartedEvent event) {
        events.post(event);
    }

    public void schedule(Runnable task, float delaySeconds) {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                task.run();
            }
        }, delaySeconds);
    }
}
