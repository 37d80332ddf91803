package com.rensalix.controller.result;

/** An update of the current match was synced; the player returns to the game. */
public class MatchSynced {
}
