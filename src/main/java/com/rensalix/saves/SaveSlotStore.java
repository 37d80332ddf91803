/*
 * Stores byte arrays by slot key; hasSave checks a slot without reading its data.
 */
package com.rensalix.saves;

/** The local save slots: each slot key holds one saved game's data. */
public interface SaveSlotStore {

    boolean hasSave(String slotKey);

    void write(String slotKey, byte[] data);

    /** The slot's data, or null when the slot is empty. */
    byte[] read(String slotKey);
}
