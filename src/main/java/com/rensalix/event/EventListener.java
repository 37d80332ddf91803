/*
 * The callback interface the buses call once per posted event, in registration order.
 */
package com.rensalix.event;

/** Receives the events of the buses it is registered on. */
public interface EventListener {

    void onEvent(Event event);
}
