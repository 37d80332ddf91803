package com.rensalix.view.style;

/** The style of the board on the main screen (the plain look has no settings). */
public interface BoardStyle {
}
