/*
 * Back calls Gdx.app.exit, which ends the libGDX application.
 */
package com.rensalix.injection;

import com.badlogic.gdx.Gdx;

/** What Back does on the main screen: it leaves the program. */
public class ExitHandler {
    public void handleBack() {
        Gdx.app.exit();
    }
}
