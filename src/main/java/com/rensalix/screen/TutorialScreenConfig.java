/*
 * A mutable flag, given at construction and writable later; the component passes false.
 */
package com.rensalix.screen;

/** Whether the board screen builds and starts the tutorial screen. */
public class TutorialScreenConfig {

    public boolean enabled;

    public TutorialScreenConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
