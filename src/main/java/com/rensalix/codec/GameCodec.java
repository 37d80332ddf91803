package com.rensalix.codec;

/** Turns game codes to and from text. */
public interface GameCodec {
}
