// Stand-in for the system share sheet.
package com.rensalix.stubs;

import com.badlogic.gdx.Gdx;
import com.rensalix.logging.LoggerFactory;

import share.Sharer;

/** Stands in for the system share sheet: writes the message to the log and puts it on the clipboard. */
public final class LogSharer implements Sharer {

    @Override
    public void send(String message) {
        LoggerFactory.DEFAULT.getLogger(Sharer.class).info("share: %s", message);
        // Gdx.app is null when no libGDX application is running, and then the message is only
        // logged.
        if (Gdx.app != null) {
            Gdx.app.getClipboard().setContents(message);
        }
    }
}
