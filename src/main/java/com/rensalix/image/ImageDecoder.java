package com.rensalix.image;

/** Decodes images. */
public interface ImageDecoder {
}
