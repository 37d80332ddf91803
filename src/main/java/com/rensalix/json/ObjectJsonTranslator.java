/*
 * Subclasses supply an ordered list of JsonFields and a JsonConstructor. toJson writes each field
 * under its name. fromJson reads the fields in the same order into an array that the constructor
 * receives by position. The list order must match the constructor's argument order, and since
 * JsonConstructor reads six values, the list needs at least six fields.
 */
package com.rensalix.json;

import com.badlogic.gdx.utils.JsonValue;

import java.util.List;

/** Translates an object as a JSON object of its fields, and rebuilds it through its constructor. */
public abstract class ObjectJsonTranslator<T> implements JsonTranslator<T> {
    private final List<? extends JsonField<?, ?>> fields;
    private final JsonConstructor constructor;

    protected ObjectJsonTranslator(List<? extends JsonField<?, ?>> fields, JsonConstructor constructor) {
        this.fields = fields;
        this.constructor = constructor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public JsonValue toJson(T value) {
        JsonValue object = new JsonValue(JsonValue.ValueType.object);
        for (JsonField<?, ?> field : fields) {
            // The cast lets each field's getter take a T; a field built for another source type
            // fails when its getter runs.
            object.addChild(field.name, ((JsonField<T, ?>) field).write(value));
        }
        return object;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T fromJson(JsonValue json) {
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            // Each field reads the node under its own name; a JsonListField here returns a List.
            values[i] = fields.get(i).read(json.get(fields.get(i).name));
        }
        return (T) constructor.create(values);
    }
}
