/*
 * Holds a single GameListener created when the class initializes; the private constructor blocks
 * construction elsewhere.
 */
package com.rensalix.solitaire;

import com.rensalix.listener.GameListener;

final class SharedListenerHolder implements GameListener {
    static final GameListener INSTANCE = new SharedListenerHolder();

    private SharedListenerHolder() {}

}
