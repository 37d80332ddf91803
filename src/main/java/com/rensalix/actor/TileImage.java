/*
 * Loads a named texture through AssetLoader, loading it on demand if needed, and shows it as a
 * scene2d image scaled about its centre.
 */
package com.rensalix.actor;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.rensalix.assets.AssetLoader;
import com.rensalix.logging.Logger;

/** An image of a named texture, drawn at the given scale around its centre. */
public class TileImage<T> extends Image implements TileActor {
    public TileImage(Logger logger, AssetManager assets, String assetName, float scale) {
        super(AssetLoader.load(logger, assets, assetName, Texture.class));
        setOrigin(Align.center);
        setScale(scale);
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // Re-centres the origin after every size change. The origin set in the constructor is
        // computed from the old width and height, so without this a resized image would scale
        // about the wrong point.
        setOrigin(Align.center);
    }
}
