package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Paint;

import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;

/**
 * Stand-in written from its caller (EasterEggView, which draws the bitmap twice side by side at
 * offsetX): the mountain backdrop of the easter egg game, as wide as the view and resting on the
 * ground line, scrolling left by one view width every 30 s and wrapping around.
 */
public final class EasterEggMountain {
    public final Bitmap bitmap;
    public final Paint paint;
    public final float top;
    public final float bitmapWidth;
    public float offsetX;
    public long lastFrameTime = -1L;

    public EasterEggMountain(EasterEggView view, int viewWidth) {
        this.paint = view.getBitmapPaint();
        this.bitmap = view.decodeBitmapForWidth(DrawableIds2.easter_egg_berge, viewWidth);
        this.bitmapWidth = this.bitmap.getWidth();
        this.top = view.getBaseLine() - this.bitmap.getHeight();
    }

    public final void update(long time) {
        // The first call only records the time.
        if (this.lastFrameTime == -1L) {
            this.lastFrameTime = time;
            return;
        }
        this.offsetX -= (time - this.lastFrameTime) / 30000.0f * this.bitmapWidth;
        this.lastFrameTime = time;
        if (this.offsetX <= -this.bitmapWidth) {
            this.offsetX += this.bitmapWidth;
        }
    }
}
