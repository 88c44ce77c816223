/*
 * Builds an attribution entry from a decoded bitmap, using the URL, ratio, width and height fixed
 * at construction.
 */
package com.cyletec;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class ImageMapper implements kye {
    public final String url;
    public final double ratio;
    public final int width;
    public final int height;

    public ImageMapper(String url, double ratio, int width, int height) {
        this.url = url;
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object apply(Object input) {
        // Input must be a Bitmap or the cast throws. The drawable is built against
        // Resources.getSystem(), and the entry's last argument is always null.
        Bitmap bitmap = (Bitmap) input;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        Uri uriParse = Uri.parse(this.url);
        int i = this.height;
        return new AttributionEntry(
                bitmapDrawable,
                uriParse,
                this.ratio,
                this.width,
                i,
                null);
    }
}
