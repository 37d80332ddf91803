/*
 * Tests that a trigger from EventTriggerFactory, when fired, posts a ReadyEvent to the bus the
 * factory supplies and only afterwards runs the action it supplies.
 */
package com.rensalix.trigger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.ReadyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventTriggerTest {

    @Test
    void firePostsReadyEventThenRunsThePostAction() {
        List<String> seen = new ArrayList<>();
        EventBus<BoardEvent> bus = new EventBus<>();
        bus.register(event -> seen.add(event instanceof ReadyEvent ? "ready" : "other"));
        Trigger trigger = (Trigger) new EventTriggerFactory(() -> bus, () -> () -> seen.add("action")).get();

        trigger.fire();

        // Both callbacks write into one list, so this order shows the listener saw the event
        // before the action ran.
        assertEquals(List.of("ready", "action"), seen);
    }
}
