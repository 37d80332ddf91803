package com.rensalix.player;

/** An online match: its id, its game's data (null before the first move, then written after each) and its opponent count. */
public final class Match {

    public final String id;
    public byte[] data;
    public final int opponent;

    public Match(String id, byte[] data, int opponent) {
        this.id = id;
        this.data = data;
        this.opponent = opponent;
    }
}
