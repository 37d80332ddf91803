/*
 * Holds a fixed reference to the list of difficulties offered to the player. The list is stored as
 * given, not copied.
 */
package com.rensalix.ai;

import com.rensalix.serializable.settings.AIDifficulty;

import java.util.List;

/** The difficulties a player can choose from. */
public final class DifficultyOptions {
    public final List<AIDifficulty> difficulties;

    public DifficultyOptions(List<AIDifficulty> difficulties) {
        this.difficulties = difficulties;
    }
}
