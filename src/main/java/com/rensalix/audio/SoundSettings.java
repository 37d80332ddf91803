/*
 * Keeps a sound on/off flag, which starts on, and listens for events. Each PlaySoundEvent it
 * receives while sound is on is played by fetching its sound file through AssetLoader, which loads
 * the file on first use. Toggling the flag affects every event that arrives afterwards.
 */
package com.rensalix.audio;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.rensalix.assets.AssetLoader;
import com.rensalix.event.Event;
import com.rensalix.event.EventListener;
import com.rensalix.event.PlaySoundEvent;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;

/**
 * Whether sound is on. Registered on the bus that PlaySoundEvent is posted on, it plays each such
 * sound through libGDX Audio while sound is on.
 */
public class SoundSettings implements EventListener {
    private final Logger logger;
    private final AssetManager assets;
    private boolean soundOn = true;

    public SoundSettings(LoggerFactory loggers, AssetManager assets) {
        this.logger = loggers.getLogger(SoundSettings.class);
        this.assets = assets;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void toggleSound() {
        soundOn = !soundOn;
    }

    @Override
    public void onEvent(Event event) {
        // Events of any other kind are ignored, and so is every event while sound is off.
        if (soundOn && event instanceof PlaySoundEvent) {
            AssetLoader.load(logger, assets, ((PlaySoundEvent) event).soundFile, Sound.class).play();
        }
    }
}
