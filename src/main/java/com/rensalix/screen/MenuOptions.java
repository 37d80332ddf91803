package com.rensalix.screen;

/** The options of the menu screen (the plain menu has none). */
public interface MenuOptions {
}
