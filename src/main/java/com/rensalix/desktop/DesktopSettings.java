package com.rensalix.desktop;

/** The desktop platform's settings; no part of the game reads one yet. */
public interface DesktopSettings {
}
