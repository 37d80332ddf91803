package com.rensalix.screen;

/** The style of the main screen's bottom bar (the plain look has no settings). */
public interface BottomBarStyle {
}
