package com.rensalix.event;

/** The player asked for all leaderboards. */
public class ShowAllUserLeaderboardsEvent extends BoardEvent {
}
