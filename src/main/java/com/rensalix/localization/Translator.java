/*
 * Returns each key unchanged and ignores the bundle, so the text shown is the key.
 */
package com.rensalix.localization;

/** A plain translator: the text of a key is the key itself, in every bundle. */
public class Translator {

    public String translate(String bundle, String key) {
        return key;
    }
}
