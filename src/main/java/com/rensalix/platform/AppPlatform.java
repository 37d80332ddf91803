/*
 * Lists the platforms; isDesktop is true only for DESKTOP.
 */
package com.rensalix.platform;

/** The platform the program runs on. */
public enum AppPlatform {
    GOOGLE, HTML, DESKTOP;

    public boolean isDesktop() {
        return this == DESKTOP;
    }
}
