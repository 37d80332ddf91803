/*
 * Carries another match and its serialized data, which together replace the local game.
 */
package com.rensalix.controller.result;

import com.rensalix.player.Match;

/** Another match's data replaces the local game. */
public class ReloadOnlineGame {

    public final byte[] data;
    public final Match match;

    public ReloadOnlineGame(byte[] data, Match match) {
        this.data = data;
        this.match = match;
    }
}
