/*
 * Round-trips a game state of type S through a byte array.
 */
package com.rensalix.json;

/** Turns a game state of type S into bytes and back. */
public interface GameStateCodec<S> {
    byte[] serialize(S state);

    S deserialize(byte[] data);
}
