/*
 * Wraps an Android Bitmap as an Image that reports its dimensions and byte size, draws it at the
 * canvas origin and always reports itself as shareable; equality and hashing depend only on the
 * wrapped bitmap.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapImage implements Image {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public final int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public final boolean isShareable() {
        return true;
    }

    @Override
    public final long getByteCount() {
        Bitmap bitmap = this.bitmap;
        if (!bitmap.isRecycled()) {
            long size;
            // getAllocationByteCount is tried first; if it throws, the size is estimated as pixel
            // count times bytes per pixel for the config (ALPHA_8 1, RGB_565 and ARGB_4444 2,
            // RGBA_F16 8, otherwise 4), so a 100 x 50 RGB_565 bitmap gives 5000 * 2 = 10000.
            try {
                size = bitmap.getAllocationByteCount();
            } catch (Exception unused) {
                int pixels = bitmap.getWidth() * bitmap.getHeight();
                Bitmap.Config config = bitmap.getConfig();
                size = pixels * (config == Bitmap.Config.ALPHA_8 ? 1
                        : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2
                        : config == Bitmap.Config.RGBA_F16 ? 8 : 4);
            }

            return size;
        }
        // A recycled bitmap has no measurable size, so this throws IllegalStateException naming
        // its dimensions and config.
        throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BitmapImage) {
            BitmapImage bitmapImage = (BitmapImage) other;
            return Intrinsics.areEqual(this.bitmap, bitmapImage.bitmap);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds 1231, which is Boolean.hashCode(true) for the fixed shareable flag, to 31 times the
        // bitmap's hash; this stays consistent with equals, which compares only the bitmaps.
        return Boolean.hashCode(true) + this.bitmap.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=" + true + ')';
    }
}
