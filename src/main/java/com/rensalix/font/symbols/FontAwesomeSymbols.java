/*
 * An enum whose toString gives plain label text, so a symbol can be concatenated or set as label
 * text directly.
 */
package com.rensalix.font.symbols;

/** Symbols drawn in labels; each shows as its text, which the bundled font can draw. */
public enum FontAwesomeSymbols {
    CIRCLE("o"), VOLUME_ON("Sound on"), VOLUME_OFF("Sound off");

    private final String text;

    FontAwesomeSymbols(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
