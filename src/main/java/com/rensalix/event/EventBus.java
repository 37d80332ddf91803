/*
 * A generic bus that fans each posted event out to its listeners. The copy-on-write list lets a
 * listener register during a post; that listener misses the post in progress.
 */
package com.rensalix.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers each posted event to every registered listener, in the order they registered. */
public class EventBus<E> {

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void register(EventListener listener) {
        listeners.add(listener);
    }

    public void post(E event) {
        for (EventListener listener : listeners) {
            // Posted values must be Events, or this cast throws ClassCastException.
            listener.onEvent((Event) event);
        }
    }
}
