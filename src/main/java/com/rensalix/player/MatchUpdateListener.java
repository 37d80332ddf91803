/*
 * Receives a match and the userChangedMatch flag on each start or change.
 */
package com.rensalix.player;

/** Told when an online match starts or changes. */
public interface MatchUpdateListener {

    void onMatchUpdated(Match match, boolean userChangedMatch);
}
