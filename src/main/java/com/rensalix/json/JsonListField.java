/*
 * Overrides the per-value conversion. A collection becomes a JSON array of element trees, and an
 * array becomes an ArrayList, with each element going through the element translator in order. The
 * inherited write still applies the getter first and then this toJson.
 */
package com.rensalix.json;

import com.badlogic.gdx.utils.JsonValue;
import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A named collection field whose elements each go through an element translator; read back as a List. */
public class JsonListField extends JsonField<Object, Collection<?>> {
    private final JsonTranslator<Object> elementTranslator;

    @SuppressWarnings("unchecked")
    public JsonListField(String name, Function<?, ? extends Collection<?>> getter, JsonTranslator<?> elementTranslator) {
        // No value class is passed because both methods that would use it, toJson and read, are
        // overridden here.
        super(name, (Function<Object, Collection<?>>) getter, null);
        this.elementTranslator = (JsonTranslator<Object>) elementTranslator;
    }

    @Override
    JsonValue toJson(Collection<?> value) {
        JsonValue array = new JsonValue(JsonValue.ValueType.array);
        for (Object element : value) {
            array.addChild(elementTranslator.toJson(element));
        }
        return array;
    }

    @Override
    Object read(JsonValue json) {
        List<Object> list = new ArrayList<>();
        // Walks libGDX's linked child nodes in order; an empty array yields an empty list.
        for (JsonValue element = json.child; element != null; element = element.next) {
            list.add(elementTranslator.fromJson(element));
        }
        return list;
    }
}
