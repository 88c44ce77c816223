package com.cyletec;

import android.content.res.AssetManager;

/**
 * Loads resources from assets.
 *
 */
public interface TypefaceLoader2
{
    /**
     * Loads the resource with the given name.
     *
     * @param assets the {@link AssetManager} to load from
     * @param familyName the name of the resource
     * @return the loaded resource
     */
    DataFetcher loadFont(AssetManager assets, String familyName);
}
