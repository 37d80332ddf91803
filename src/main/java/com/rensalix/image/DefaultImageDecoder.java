package com.rensalix.image;

/** The image decoder of the desktop game. */
public class DefaultImageDecoder implements ImageDecoder {
}
