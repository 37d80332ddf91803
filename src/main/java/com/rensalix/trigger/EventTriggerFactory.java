/*
 * Dagger factory that builds a new EventTrigger on each get call, taking the event bus and the
 * post action from their providers.
 */
package com.rensalix.trigger;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;

import javax.inject.Provider;

/**
 * Factory for {@link EventTrigger}.
 * <p/>
 * Provides instances of {@link EventTrigger}.
 */
public final class EventTriggerFactory implements dagger.internal.Factory<Object> {

    private final Provider<EventBus<BoardEvent>> eventBusProvider;
    private final Provider<Runnable> postActionProvider;

    public EventTriggerFactory(Provider<EventBus<BoardEvent>> eventBusProvider,
                               Provider<Runnable> postActionProvider) {
        this.eventBusProvider = eventBusProvider;
        this.postActionProvider = postActionProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried on every call rather than at construction, so each trigger
        // receives whatever instances they return at that moment.
        return new EventTrigger(
                this.eventBusProvider.get(),
                this.postActionProvider.get());
    }
}
