/*
 * Delegates bitmap resizing to BitmapTransforms.fitCenter with the caller's pool and target width
 * and height, and identifies itself to caches through a fixed byte string.
 */
package com.cyletec;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransform extends BaseBitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        // All instances are interchangeable because the transform has no settings, so equality is
        // by type and hashCode returns a constant.
        return obj instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        return BitmapTransforms.fitCenter(bitmapPool, bitmap, i, i2);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the fixed ID bytes go into the disk cache key, so every instance adds the same
        // bytes.
        messageDigest.update(ID_BYTES);
    }
}
