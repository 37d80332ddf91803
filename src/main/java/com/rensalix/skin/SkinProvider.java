/*
 * Builds one Skin entirely in code the first time any instance asks, then returns that same static
 * Skin to every caller. All drawables are tints of a single one-pixel white texture. Styles are
 * registered under the names libGDX widgets look up when built from a skin without a style name:
 * "default" for Label and TextButton, and "default-horizontal" for a horizontal ProgressBar.
 */
package com.rensalix.skin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Supplies the Skin of the screens, built in code from libGDX's default BitmapFont (no skin file).
 * Every provider hands out the same Skin, made on the first call on the render thread.
 */
public class SkinProvider {

    private static Skin skin;

    public Skin getSkin() {
        if (skin == null) {
            skin = create();
        }
        return skin;
    }

    private static Skin create() {
        Skin skin = new Skin();
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        skin.add("white", new Texture(pixmap));
        // The pixmap can be disposed once the Texture has been made from it. The Texture itself
        // stays registered in the skin.
        pixmap.dispose();

        BitmapFont font = new BitmapFont();
        // Every style shares this one font, so scaling its data enlarges all label and button text
        // by half.
        font.getData().setScale(1.5f);
        skin.add("default", font);
        skin.add("default", new Label.LabelStyle(font, Color.WHITE));

        TextButton.TextButtonStyle button = new TextButton.TextButtonStyle();
        button.font = font;
        button.up = skin.newDrawable("white", new Color(0.15f, 0.35f, 0.2f, 0.9f));
        button.down = skin.newDrawable("white", new Color(0.1f, 0.25f, 0.15f, 0.9f));
        button.disabledFontColor = Color.GRAY;
        skin.add("default", button);
        // Only a button that marks a choice (the one-player setup's draws) keeps a checked look.
        TextButton.TextButtonStyle toggle = new TextButton.TextButtonStyle(button);
        toggle.checked = skin.newDrawable("white", new Color(0.3f, 0.55f, 0.3f, 0.9f));
        skin.add("toggle", toggle);

        Drawable bar = skin.newDrawable("white", Color.DARK_GRAY);
        bar.setMinHeight(12);
        Drawable filled = skin.newDrawable("white", Color.GOLD);
        filled.setMinHeight(12);
        // A minimum width of 0 lets the filled part shrink to nothing at value 0, instead of
        // keeping the drawable's own width.
        filled.setMinWidth(0);
        ProgressBar.ProgressBarStyle progress = new ProgressBar.ProgressBarStyle(bar, null);
        progress.knobBefore = filled;
        skin.add("default-horizontal", progress);
        return skin;
    }
}
