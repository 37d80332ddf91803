/*
 * Keeps both flag keys and binary save slots in one libGDX Preferences object. Flags are booleans
 * stored under the key itself. Slots are Base64 strings stored under "slot." plus the slot key, so
 * they stay apart from the flags.
 */
package prefs;

import com.badlogic.gdx.Preferences;
import com.rensalix.saves.SaveSlotStore;

import java.util.Base64;

/** Keys and save slots kept in libGDX Preferences; slot data is stored as Base64 text. */
public class PreferencesStore implements KeyValueStore, SaveSlotStore {

    private static final String SLOT_PREFIX = "slot.";

    private final Preferences preferences;

    public PreferencesStore(Preferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean contains(String key) {
        // A key counts only when it is stored as true; a missing key reads as false.
        return preferences.getBoolean(key, false);
    }

    @Override
    public void add(String key) {
        preferences.putBoolean(key, true);
        // Flushes straight away so the flag is persisted at once.
        preferences.flush();
    }

    @Override
    public boolean hasSave(String slotKey) {
        // Checks only whether the prefixed key exists, not what it holds.
        return preferences.contains(SLOT_PREFIX + slotKey);
    }

    @Override
    public void write(String slotKey, byte[] data) {
        // Preferences holds strings, so the bytes become Base64 text; the value is flushed at once
        // like the flags.
        preferences.putString(SLOT_PREFIX + slotKey, Base64.getEncoder().encodeToString(data));
        preferences.flush();
    }

    @Override
    public byte[] read(String slotKey) {
        // Returns null when the slot was never written.
        return hasSave(slotKey) ? Base64.getDecoder().decode(preferences.getString(SLOT_PREFIX + slotKey)) : null;
    }
}
