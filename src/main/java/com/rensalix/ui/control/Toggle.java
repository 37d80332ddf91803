/*
 * A single setter switches the flag on or off.
 */
package com.rensalix.ui.control;

/** A flag that can be switched on and off. */
public interface Toggle {
    void setEnabled(boolean enabled);
}
