/*
 * Receives each event as a plain Object, so receivers cast it as needed.
 */
package com.rensalix.util.callback;

/** Called with an event that a filter let through. */
public interface Callback {

    void onEvent(Object event);
}
