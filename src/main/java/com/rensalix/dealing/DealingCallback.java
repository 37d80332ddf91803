package com.rensalix.dealing;

/** Called back when cards are dealt; the shared solitaire callback reacts to nothing. */
public interface DealingCallback {
}
