/*
 * Pairs a JSON key with a getter and a value class. write takes the value from a source object and
 * turns it into a JSON tree. read turns a tree back into a value of that class.
 * ObjectJsonTranslator uses name as the key both ways.
 */
package com.rensalix.json;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.google.common.base.Function;

/** A named field of an S, read by its getter and written by libGDX's Json as a V. */
public class JsonField<S, V> {
    private static final Json JSON = new Json(JsonWriter.OutputType.json);

    final String name;
    private final Function<S, V> getter;
    private final Class<V> type;

    JsonField(String name, Function<S, V> getter, Class<V> type) {
        this.name = name;
        this.getter = getter;
        this.type = type;
    }

    public static <S, V> JsonField<S, V> of(String name, Function<S, V> getter, Class<V> type) {
        return new JsonField<>(name, getter, type);
    }

    /** The JSON of the field's value in the source. */
    JsonValue write(S source) {
        return toJson(getter.apply(source));
    }

    JsonValue toJson(V value) {
        // libGDX's Json produces text, so the text is parsed again to get a node that can be added
        // under a parent object.
        return new JsonReader().parse(JSON.toJson(value, type));
    }

    /** The field's value in the JSON. */
    Object read(JsonValue json) {
        // Returns Object so a subclass can return another shape, such as JsonListField's List.
        return JSON.readValue(type, json);
    }
}
