/*
 * Turns text game codes into solitaire game codes and back into state: parse builds the code, save
 * copies its game number into the game as the seed, and difficultyOf reads its difficulty.
 */
package com.rensalix.solitaire;

import com.rensalix.gamecode.GameCode;
import com.rensalix.gamecode.GameCodeParser;
import com.rensalix.serializable.settings.AIDifficulty;

public final class DifficultyCodec implements GameCodeParser {
  private final SolitaireGameState game;

  // The first character selects the draw mode, the rest is the game number.
  @Override
  public final GameCode parse(final String source) {
    // Input shorter than two characters returns null rather than a code.
    SolitaireGameCode code = null;

    if (source.length() >= 2) {
      // Only '3' maps to MEDIUM; any other first character, for example "1123", gives EASY with
      // game number 123.
      final AIDifficulty difficulty = '3' == source.charAt(0) ? AIDifficulty.MEDIUM
          : AIDifficulty.EASY;
      // A non-numeric or too large remainder throws NumberFormatException.
      final int gameNumber = Integer.parseInt(source.substring(1));

      code = new SolitaireGameCode(gameNumber, difficulty);
    }

    return code;
  }

  public DifficultyCodec(final SolitaireGameState game) {
    this.game = game;
  }

  @Override
  public final void save(final GameCode difficultyCode) {
    // Any GameCode that is not a SolitaireGameCode throws ClassCastException here and in
    // difficultyOf.
    game.setSeed(((SolitaireGameCode) difficultyCode).gameNumber);
  }

  @Override
  public final AIDifficulty difficultyOf(final GameCode code) {
    return ((SolitaireGameCode) code).difficulty;
  }
}
