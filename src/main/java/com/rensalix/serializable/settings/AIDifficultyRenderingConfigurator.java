/*
 * Maps each difficulty to the text shown to the player.
 */
package com.rensalix.serializable.settings;

/** Describes a difficulty to the player. */
public interface AIDifficultyRenderingConfigurator {
    String getDescription(AIDifficulty difficulty);
}
