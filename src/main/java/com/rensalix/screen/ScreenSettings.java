package com.rensalix.screen;

/** The settings of the screens (the plain screens have none). */
public class ScreenSettings {
}
