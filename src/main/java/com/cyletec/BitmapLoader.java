/*
 * Wraps a fixed bitmap so every load, whatever the options, returns it in an ImageResult flagged
 * false with source MEMORY.
 */
package com.cyletec;

import android.graphics.Bitmap;

public final class BitmapLoader implements ImageLoader {

    public final Bitmap bitmap;

    public BitmapLoader(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override // com.cyletec.ImageLoader
    public final Object load(LoadOptions options) {
        return new ImageResult(new BitmapImage(this.bitmap), false, DataSource.MEMORY);
    }
}
