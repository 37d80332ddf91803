/*
 * Builds scene2d labels and converts the packed colour through GdxColors for each one.
 */
package com.rensalix.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.color.GdxColors;

/** Makes labels, each with its own style, in a font and a 0xRRGGBB colour. */
public class LabelFactory {
    private BitmapFont defaultFont;

    public Label createLabel(String text, int color) {
        // The default font is created on first use and then shared by every later label.
        if (defaultFont == null) {
            defaultFont = new BitmapFont();
        }
        return createLabelWithFont(text, defaultFont, color);
    }

    public Label createLabelWithFont(String text, BitmapFont font, int color) {
        // Each label gets a new LabelStyle, so changing one label's style leaves the others alone.
        return new Label(text, new Label.LabelStyle(font, GdxColors.toColor(color)));
    }
}
