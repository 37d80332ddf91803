package com.rensalix.store;

/** The store page the menu offers (this build sells nothing). */
public interface Store {
}
