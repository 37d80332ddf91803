package com.rensalix.event;

/** The screen is ready. */
public class ReadyEvent extends BoardEvent {
}
