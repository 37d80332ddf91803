package com.rensalix.player;

/** An online match: its id, its game data (null before the first move) and its opponent count. */
public final class Match {

    public final String id;
    public final byte[] data;
    public final int opponent;

    public Match(String id, byte[] data, int opponent) {
        this.id = id;
        this.data = data;
        this.opponent = opponent;
    }
}
