package com.rensalix.actions;

/** Settings of the menu's actions. */
public interface MenuActionConfig {
}
