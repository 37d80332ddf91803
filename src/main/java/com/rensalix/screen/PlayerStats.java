package com.rensalix.screen;

/** The player's statistics the stats and score screens are built with. */
public interface PlayerStats {
}
