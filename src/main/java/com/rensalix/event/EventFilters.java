/*
 * A thin alias for Listeners.filtered with a Runnable: the returned listener runs the action only
 * when the filter accepts the event.
 */
package com.rensalix.event;

import com.google.common.base.Predicate;

/** Filtered listeners under the name the screens use; see {@link Listeners}. */
public final class EventFilters {

    private EventFilters() {
    }

    public static EventListener filtered(Predicate<Object> filter, Runnable action) {
        return Listeners.filtered(filter, action);
    }
}
