/*
 * Reads a GameCode from text, makes it the next game and reports its AI difficulty; a null from
 * parse means the text held no code.
 */
package com.rensalix.gamecode;

import com.rensalix.codec.GameCodec;
import com.rensalix.serializable.settings.AIDifficulty;

/** Reads a game code and sets the next game to it. */
public interface GameCodeParser extends GameCodec {
    /** The code, or null when the text is no code. */
    GameCode parse(String source);

    /** Makes the code's game the next one dealt. */
    void save(GameCode code);

    AIDifficulty difficultyOf(GameCode code);
}
