package com.rensalix.event;

/** The player asked for the achievements. */
public class AchievementsRequestedEvent extends BoardEvent {
}
