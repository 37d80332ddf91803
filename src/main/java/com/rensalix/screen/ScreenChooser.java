package com.rensalix.screen;

/** Chooses among the board's screens (the plain stage has one choice). */
public interface ScreenChooser {
}
