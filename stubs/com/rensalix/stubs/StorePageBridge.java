// Stand-in for the store page: opens nothing on the desktop.
package com.rensalix.stubs;

import external.PlatformBridge;

/**
 * Stands in for the platform bridge to the program's store page and other apps. The program calls
 * none of its members, so this stand-in opens nothing.
 */
public final class StorePageBridge implements PlatformBridge {
}
