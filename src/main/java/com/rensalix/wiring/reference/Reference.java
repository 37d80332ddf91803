/*
 * A generic lookup; implementations decide where get finds the value.
 */
package com.rensalix.wiring.reference;

/** A value looked up when it is needed, not when it is handed over. */
public interface Reference<T> {
    T get();
}
