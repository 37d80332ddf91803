package com.rensalix.stage;

/** Makes the bottom bar of the board screen. */
public interface BottomBarFactory {
}
