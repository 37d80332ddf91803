package com.rensalix.event;

/** Something that happened, delivered through an {@link EventBus}. */
public interface Event {
}
