package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;

import java.util.Random;

/**
 * Stand-in written from its caller (EasterEggView, which moves it): one obstacle of the easter egg
 * game, a random obstacle bitmap standing on the ground line, entering at the right edge. Its speed
 * (pixels per 1450 ms) is the view width and grows by a tenth per level. Obstacles sort by x.
 */
public final class EasterEggObstacle implements Comparable<EasterEggObstacle> {
    public final RectF bounds = new RectF();
    public final Bitmap bitmap;
    public final int width;
    public final Paint paint;
    public final float speed;
    public long lastUpdateTime;
    public float x;
    public float y;

    public EasterEggObstacle(EasterEggView view, int viewWidth, int level, Random random) {
        Bitmap[] bitmaps = view.getObstacleBitmaps();
        this.bitmap = bitmaps[random.nextInt(bitmaps.length)];
        this.width = this.bitmap.getWidth();
        this.paint = view.getBitmapPaint();
        this.speed = viewWidth * (1.0f + 0.1f * level);
        this.x = viewWidth;
        this.y = view.getBaseLine() - this.bitmap.getHeight();
        this.lastUpdateTime = System.currentTimeMillis();
        this.bounds.set(this.x, this.y, this.x + this.width, this.y + this.bitmap.getHeight());
    }

    @Override
    public int compareTo(EasterEggObstacle other) {
        return Float.compare(this.x, other.x);
    }
}
