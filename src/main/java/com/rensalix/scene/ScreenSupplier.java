package com.rensalix.scene;

import com.rensalix.dealing.DealingController;

/** Supplies a game screen part; the dealing controller of a board screen. */
public interface ScreenSupplier extends DealingController {
}
