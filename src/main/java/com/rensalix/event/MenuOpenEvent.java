package com.rensalix.event;

/** The menu was opened. */
public class MenuOpenEvent extends BoardEvent {
}
