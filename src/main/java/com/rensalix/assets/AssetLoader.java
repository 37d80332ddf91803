/*
 * Returns an asset from the libGDX asset manager. When the asset is not yet loaded, it logs the
 * path and loads it synchronously first.
 */
package com.rensalix.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.logging.Logger;

/** Gets an asset from the asset manager, loading it first if it is not loaded yet. */
public final class AssetLoader {
    private AssetLoader() {
    }

    public static <T> T load(Logger logger, AssetManager assets, String path, Class<T> type) {
        if (!assets.isLoaded(path, type)) {
            logger.info("Loading " + path);
            assets.load(path, type);
            // Blocks until this one asset is loaded, so the get call that follows finds it.
            assets.finishLoadingAsset(path);
        }
        return assets.get(path, type);
    }
}
