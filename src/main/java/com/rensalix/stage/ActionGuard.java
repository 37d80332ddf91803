/*
 * Declares a guard over the board screen's actions. NONE is a guard that is never active and
 * ignores intercept.
 */
package com.rensalix.stage;

/** Holds back the board screen's undo and sound actions while it is active. */
public interface ActionGuard {
    /** The guard of a build where nothing holds the actions back. */
    ActionGuard NONE = new ActionGuard() {
        @Override
        public boolean isActive() {
            return false;
        }

        // Empty, since a guard that is never active holds nothing back.
        @Override
        public void intercept(GameBoardScreen<?, ?, ?, ?> screen) {
        }
    };

    boolean isActive();

    /** Takes the action that the guard held back. */
    void intercept(GameBoardScreen<?, ?, ?, ?> screen);
}
