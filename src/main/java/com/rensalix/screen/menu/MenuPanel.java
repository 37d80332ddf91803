package com.rensalix.screen.menu;

/** The panel of the menu (the plain menu is a single screen). */
public class MenuPanel {
}
