/*
 * Cannot be instantiated; Config is a settings object with only a default constructor.
 */
package com.rensalix.notification;

/** Notifications shown to the player. */
public final class Notifications {
    private Notifications() {
    }

    /** The settings of the notifications, in their defaults. */
    public static class Config {
        public Config() {
        }
    }
}
