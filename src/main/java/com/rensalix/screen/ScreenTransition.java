package com.rensalix.screen;

/** The transition between screens (the plain stage switches at once). */
public class ScreenTransition {
}
