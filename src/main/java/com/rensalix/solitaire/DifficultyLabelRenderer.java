/*
 * Turns a difficulty into display text: EASY becomes "1-card" or one circle glyph, and every other
 * value falls through the switch to "3-card" or three circle glyphs.
 */
package com.rensalix.solitaire;

import com.google.common.base.Strings;
import com.rensalix.font.symbols.FontAwesomeSymbols;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;

public final class DifficultyLabelRenderer implements AIDifficultyRenderingConfigurator {
  @Override
  public final String getDescription(final AIDifficulty difficulty) {
    // A null difficulty makes the switch throw NullPointerException.
    switch (difficulty) {
      case EASY:
        return "1-card";
      default:
    }
    return "3-card";
  }

  public static String circleLabelFor(final AIDifficulty difficulty) {
    switch (difficulty) {
      case EASY:
        return Strings.repeat(FontAwesomeSymbols.CIRCLE.toString(), 1);
      default:
    }

    return Strings.repeat(FontAwesomeSymbols.CIRCLE.toString(), 3);
  }
}
