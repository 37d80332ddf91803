package com.rensalix.trigger;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.ReadyEvent;

/**
 * {@link Trigger} that posts a {@link ReadyEvent} when it is fired and then runs the post action.
 */
public final class EventTrigger implements Trigger {

    private final EventBus<BoardEvent> eventBus;
    private final Runnable postAction;

    /**
     * @param eventBus   {@link EventBus} to post the {@link BoardEvent}s to.
     * @param postAction Additional action to take.
     */
    public EventTrigger(EventBus<BoardEvent> eventBus, Runnable postAction) {
        this.eventBus = eventBus;
        this.postAction = postAction;
    }

    @Override
    public final void fire() {
        // The ReadyEvent is posted before postAction runs; if posting throws, postAction never
        // runs.
        eventBus.post(new ReadyEvent());
        postAction.run();
    }
}
