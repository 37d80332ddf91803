package com.rensalix.screen;

/** The style of the main screen's top bar (the plain look has no settings). */
public interface TopBarStyle {
}
