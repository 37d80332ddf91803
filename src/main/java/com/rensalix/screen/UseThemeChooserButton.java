/*
 * Location has a single value, MENU, the only screen that can be named for the button.
 */
package com.rensalix.screen;

/** Where the screens place the theme chooser button. */
public class UseThemeChooserButton {

    /** The screen the theme chooser button is on. */
    public enum Location {
        MENU
    }

    public UseThemeChooserButton(Location location) {
    }
}
