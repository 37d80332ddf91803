/*
 * Builds a JSON translator for a parameterized state type from its type token, then converts
 * states to UTF-8 JSON bytes and back. The token's second and third type arguments give the
 * dimension class and the move class. Moves are handled by a FieldsJsonTranslator, so their fields
 * and constructor must follow its ordering rule.
 */
package com.rensalix.json;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonWriter;
import com.google.common.reflect.TypeToken;
import com.rensalix.serializable.state.TwoPlayerBoardGameStateJsonTranslator;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * JSON codec of a TwoPlayerBoardGameState whose dimension and move classes the type token names;
 * moves are read back through their constructor of all fields.
 */
public final class TypeTokenGameStateCodec<S> implements GameStateCodec<S> {
    private final JsonTranslator<S> translator;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TypeTokenGameStateCodec(TypeToken<S> stateType) {
        // The cast to ParameterizedType means a token for a raw or non-generic type fails here
        // with ClassCastException.
        Type[] arguments = ((ParameterizedType) stateType.getType()).getActualTypeArguments();
        // getRawType drops any type arguments of the dimension and move types, leaving plain
        // classes to read with.
        Class<?> dimensionType = TypeToken.of(arguments[1]).getRawType();
        Class<?> moveType = TypeToken.of(arguments[2]).getRawType();
        translator = new TwoPlayerBoardGameStateJsonTranslator(dimensionType,
                new FieldsJsonTranslator<>(moveType));
    }

    @Override
    public byte[] serialize(S state) {
        // The tree becomes compact JSON text, then UTF-8 bytes; deserialize reverses both steps
        // with the same charset.
        return translator.toJson(state).toJson(JsonWriter.OutputType.json).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public S deserialize(byte[] data) {
        return translator.fromJson(new JsonReader().parse(new String(data, StandardCharsets.UTF_8)));
    }
}
