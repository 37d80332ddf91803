/*
 * Wraps one Preferences object, storing best scores under string keys and reading booleans with a
 * default.
 */
package com.rensalix.settings;

import com.badlogic.gdx.Preferences;

/** Settings that persist across runs, kept in libGDX Preferences. */
public class SettingsManager {

    private final Preferences preferences;

    public SettingsManager(Preferences preferences) {
        this.preferences = preferences;
    }

    /** The stored best score under the key, or null when none is stored. */
    public Long getBestScore(String key) {
        // contains is checked first because getLong returns 0 for a missing key, which would look
        // like a stored score of 0.
        return preferences.contains(key) ? preferences.getLong(key) : null;
    }

    public void setBestScore(String key, long score) {
        preferences.putLong(key, score);
        // Flushed on every write, so the score is persisted at once rather than at some later
        // flush.
        preferences.flush();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
