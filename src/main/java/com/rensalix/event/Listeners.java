/*
 * Wraps an action in a listener that first checks each event against a Guava predicate. The filter
 * sees every event, and rejected events are dropped silently.
 */
package com.rensalix.event;

import com.google.common.base.Predicate;
import com.rensalix.util.callback.Callback;

/** Listeners that act only on the events a filter lets through. */
public final class Listeners {

    private Listeners() {
    }

    public static EventListener filtered(Predicate<Object> filter, Runnable action) {
        return event -> {
            if (filter.apply(event)) {
                action.run();
            }
        };
    }

    /**
     * This Callback form passes the accepted event itself on, whereas the Runnable form runs with
     * no argument.
     */
    public static EventListener filtered(Predicate<Object> filter, Callback callback) {
        return event -> {
            if (filter.apply(event)) {
                callback.onEvent(event);
            }
        };
    }
}
