/*
 * Serializes a value by reflection. The constructor collects the instance fields and looks for a
 * public constructor that takes that many arguments. toJson writes each field's value under the
 * field's name. fromJson reads each constructor parameter from the key of the field at the same
 * position, then calls that constructor. The fields' declared order must therefore match the
 * constructor's parameter order, and every field type must be one libGDX's Json can write and
 * read.
 */
package com.rensalix.json;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Translates an immutable T as the JSON object of its instance fields, and reads it back through
 * T's public constructor that takes those fields in their declared order.
 */
final class FieldsJsonTranslator<T> implements JsonTranslator<T> {
    private static final Json JSON = new Json(JsonWriter.OutputType.json);

    private final Class<T> type;
    private final List<Field> fields = new ArrayList<>();
    private Constructor<?> constructor;

    FieldsJsonTranslator(Class<T> type) {
        this.type = type;
        // Private fields are included; only static fields are left out.
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        // The constructor is chosen by parameter count alone, so if several public constructors
        // match, the last one in getConstructors order is kept.
        for (Constructor<?> candidate : type.getConstructors()) {
            if (candidate.getParameterCount() == fields.size()) {
                constructor = candidate;
            }
        }
    }

    @Override
    public JsonValue toJson(T value) {
        JsonValue object = new JsonValue(JsonValue.ValueType.object);
        for (Field field : fields) {
            try {
                // Needed so private fields can be read.
                field.setAccessible(true);
                // The value is written to text by the field's declared type, then parsed again so
                // it can be attached to the object as a child node.
                object.addChild(field.getName(), new JsonReader().parse(JSON.toJson(field.get(value), field.getType())));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return object;
    }

    @Override
    public T fromJson(JsonValue json) {
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        Object[] values = new Object[parameterTypes.length];
        for (int i = 0; i < values.length; i++) {
            // Parameter i is read with its own type from the key of field i, so it gets the right
            // value only when the field and parameter positions line up.
            values[i] = JSON.readValue(parameterTypes[i], json.get(fields.get(i).getName()));
        }
        try {
            return type.cast(constructor.newInstance(values));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
