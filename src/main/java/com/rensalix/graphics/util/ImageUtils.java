/*
 * Swaps an Image's picture for a whole texture: setTexture wraps the texture in a
 * TextureRegionDrawable that covers all of it, replacing the previous drawable.
 */
package com.rensalix.graphics.util;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Helpers for scene2d images. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void setTexture(Image image, Texture texture) {
        image.setDrawable(new TextureRegionDrawable(texture));
    }
}
