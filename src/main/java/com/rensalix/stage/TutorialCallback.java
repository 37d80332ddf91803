/*
 * A single shared instance. The private constructor keeps other code from making more.
 */
package com.rensalix.stage;

/** What the tutorial screen reports to when it runs over the board screen. */
public final class TutorialCallback {
    public static final TutorialCallback INSTANCE = new TutorialCallback();

    private TutorialCallback() {
    }
}
