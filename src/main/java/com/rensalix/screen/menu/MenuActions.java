package com.rensalix.screen.menu;

/** The actions of the menu panel (the menu screen calls the board screen's actions). */
public class MenuActions {
}
