package com.rensalix.trigger;

/**
 * Action that can be fired.
 */
public interface Trigger {

    /**
     * Performs the action; takes no input and reports no result.
     */
    void fire();
}
