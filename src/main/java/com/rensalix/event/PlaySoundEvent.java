/*
 * Not a board event: it implements Event directly, so it carries no BoardGameEventType.
 */
package com.rensalix.event;

/** Asks for a sound file to be played. */
public class PlaySoundEvent implements Event {

    public final String soundFile;

    public PlaySoundEvent(String soundFile) {
        this.soundFile = soundFile;
    }
}
