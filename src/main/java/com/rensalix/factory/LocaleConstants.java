/*
 * Holds the JVM default locale, read once at class load; later changes to the default are not
 * seen.
 */
package com.rensalix.factory;

import java.util.Locale;

/** The locale the program runs in. */
public final class LocaleConstants {

    public static final Locale LOCALE = Locale.getDefault();

    private LocaleConstants() {
    }
}
