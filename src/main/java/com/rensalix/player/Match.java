/*
 * Only data can change; id and autoMatchCount stay fixed once the match is built.
 */
package com.rensalix.player;

/** An online match: its id, its game's data (null before the first move, then written after each) and its auto-match count. */
public final class Match {

    public final String id;
    public byte[] data;
    public final int autoMatchCount;

    public Match(String id, byte[] data, int autoMatchCount) {
        this.id = id;
        this.data = data;
        this.autoMatchCount = autoMatchCount;
    }
}
