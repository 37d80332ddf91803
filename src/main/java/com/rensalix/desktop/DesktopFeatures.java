package com.rensalix.desktop;

/** What the desktop platform offers the game; no part of the game asks for a feature yet. */
public interface DesktopFeatures {
}
