/*
 * Stores one value in a public field; set overwrites it, and readers see the last value stored.
 */
package com.rensalix.util.value;

/** A shared slot for one value: set by one part, read by another when it runs. */
public class Holder<T> {

    public T value;

    public void set(T value) {
        this.value = value;
    }
}
