/*
 * Two-way conversion between values of T and libGDX JSON trees.
 */
package com.rensalix.json;

import com.badlogic.gdx.utils.JsonValue;

/** Turns values of T into JSON trees and back. */
public interface JsonTranslator<T> {
    JsonValue toJson(T value);

    T fromJson(JsonValue json);
}
