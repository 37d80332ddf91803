/*
 * Adapts a six-argument function so ObjectJsonTranslator can call it with an array of decoded
 * field values.
 */
package com.rensalix.json;

import com.rensalix.util.function.Function6;

/** Builds an object from its six field values. */
public final class JsonConstructor {
    private final Function6<Object, Object, Object, Object, Object, Object, Object> constructor;

    @SuppressWarnings("unchecked")
    public JsonConstructor(Function6<?, ?, ?, ?, ?, ?, ?> constructor) {
        // Unchecked cast: argument types are only checked when apply runs, as a ClassCastException
        // inside the function.
        this.constructor = (Function6<Object, Object, Object, Object, Object, Object, Object>) constructor;
    }

    Object create(Object[] values) {
        // Uses only the first six entries; a shorter array throws ArrayIndexOutOfBoundsException.
        return constructor.apply(values[0], values[1], values[2], values[3], values[4], values[5]);
    }
}
