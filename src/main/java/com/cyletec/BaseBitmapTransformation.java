/*
 * Subclasses implement the bitmap-level transform; the final transform method validates the target
 * size, swaps the original-size marker for the bitmap's real dimensions, runs the subclass with
 * Glide's bitmap pool, and wraps the result.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BaseBitmapTransformation implements ImageTransformation {
    public abstract Bitmap transform(BitmapCache bitmapCache, Bitmap bitmap, int i, int i2);

    @Override
    public final ImageResource transform(Context context, ImageResource resource, int i, int i2) {
        // Rejects sizes that are zero or negative unless they are the original-size marker; the
        // failure is logged and null returned.
        if (!AppUtils.isValidSizePair(i, i2)) {
            StringBuilder sb = new StringBuilder("Cannot apply transformation on width: ");
            sb.append(i);
            sb.append(" or height: ");
            sb.append(i2);
            sb.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
            Logger2.fail(sb.toString());
            return null;
        }
        BitmapCache bitmapCache = com.bumptech.glide.Glide.get(context).bitmapPool;
        Bitmap bitmap = (Bitmap) resource.get();
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so a 640x480 bitmap requested at
        // MIN_VALUE by 200 is transformed to 640 by 200.
        if (i == Integer.MIN_VALUE) {
            i = bitmap.getWidth();
        }
        if (i2 == Integer.MIN_VALUE) {
            i2 = bitmap.getHeight();
        }
        Bitmap transformed = transform(bitmapCache, bitmap, i, i2);
        // If the subclass returns the input bitmap, the existing resource is reused instead of
        // wrapping it again.
        return bitmap.equals(transformed) ? resource : PooledBitmapResource.obtain(transformed, bitmapCache);
    }
}
