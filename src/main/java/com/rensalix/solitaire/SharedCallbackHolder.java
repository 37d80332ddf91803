/*
 * Holds a single DealingCallback created when the class initializes; the private constructor
 * blocks construction elsewhere.
 */
package com.rensalix.solitaire;

import com.rensalix.dealing.DealingCallback;

final class SharedCallbackHolder implements DealingCallback {
    static final DealingCallback INSTANCE = new SharedCallbackHolder();

    private SharedCallbackHolder() {}
}
