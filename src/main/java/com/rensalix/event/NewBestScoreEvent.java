package com.rensalix.event;

/** A new best score was reached. */
public class NewBestScoreEvent extends BoardEvent {
}
