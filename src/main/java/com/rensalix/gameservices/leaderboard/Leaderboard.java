/*
 * A value type for a leaderboard. Equality and the hash code use only the id, so new
 * Leaderboard("X") equals every other Leaderboard with id X, and toString returns that id.
 */
package com.rensalix.gameservices.leaderboard;

/** A leaderboard of the game services, named by its id. */
public final class Leaderboard {

    public static final Leaderboard TOTAL_SCORE = new Leaderboard("TOTAL_SCORE");

    public final String id;

    public Leaderboard(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Leaderboard && ((Leaderboard) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
