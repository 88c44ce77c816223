/*
 * Turns a loaded Bitmap into a loader for the stored request, using one of two
 * NotificationChannelManager factory methods.
 */
package com.cyletec;

import android.graphics.Bitmap;

public final class BitmapTransform implements ValueTransform {
    public final int selector;
    public final BitmapRequest source;

    public BitmapTransform(BitmapRequest bitmapRequest, int i) {
        this.selector = i;
        this.source = bitmapRequest;
    }

    @Override
    public final Object apply(Object obj) {
        // Any nonzero selector takes the createBitmapLoaderOf path; only 0 selects
        // createBitmapLoaderFor.
        if (this.selector != 0) {
            return NotificationChannelManager.createBitmapLoaderOf(this.source, (Bitmap) obj);
        }
        return NotificationChannelManager.createBitmapLoaderFor(this.source, (Bitmap) obj);
    }
}
