package com.rensalix.trigger;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;

import javax.inject.Provider;

/**
 * Factory for {@link EventTrigger}.
 * <p/>
 * Provides instances of {@link EventTrigger}.
 */
public final class EventTriggerFactory implements a.a.d_2 {

    private final Provider<EventBus<BoardEvent>> eventBusProvider;
    private final Provider<b.d_2> postActionProvider;

    public EventTriggerFactory(Provider<EventBus<BoardEvent>> eventBusProvider,
                               Provider<b.d_2> postActionProvider) {
        this.eventBusProvider = eventBusProvider;
        this.postActionProvider = postActionProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new trigger from whatever the providers return at that moment;
        // nothing is cached.
        return new EventTrigger(
                this.eventBusProvider.get(),
                this.postActionProvider.get());
    }
}
