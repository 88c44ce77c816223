/*
 * Keeps a list of clouds and moves them leftward over time. Each cloud is a Pair of a bitmap index
 * (0 or 1) and a mutable Point. The constructor decodes both bitmaps at 120 dp width and seeds two
 * clouds at random positions. Each update call shifts every cloud left by an amount proportional
 * to the elapsed time. It drops clouds that have gone past -cloudWidth and sometimes spawns a new
 * one at x = height. The value passed as height serves as the horizontal extent for positions and
 * speed.
 */
package com.cyletec;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Pair;

import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class EasterEggClouds {
    public final ArrayList clouds;
    public final Bitmap[] bitmaps;
    public final int height;
    public final Paint paint;
    public final Random random;
    public final int cloudWidth;
    public final int minY;
    public final int yRange;
    public long lastFrameTime;
    public long lastSpawnTime;

    public EasterEggClouds(EasterEggView view, int height, Random random) {
        this.random = random;
        this.paint = view.getBitmapPaint();
        Bitmap[] bitmapArr = new Bitmap[2];
        // Both bitmaps are decoded to this same width, and the same width is the off-screen
        // threshold in update.
        this.cloudWidth = (int) StringUtils.dpToPx(view, 120);
        bitmapArr[0] = view.decodeBitmapForWidth(DrawableIds2.easter_egg_wolke1, this.cloudWidth);
        bitmapArr[1] = view.decodeBitmapForWidth(DrawableIds2.easter_egg_wolke2, this.cloudWidth);
        this.bitmaps = bitmapArr;
        this.height = height;
        // Clouds get y in [10%, 40%) of the view's baseline. The truncated 30% range must be at
        // least 1, or Random.nextInt throws.
        int baseLine = (int) (view.getBaseLine() * 0.1f);
        this.minY = baseLine;
        int baseLine2 = (int) (view.getBaseLine() * 0.3f);
        this.yRange = baseLine2;
        this.lastFrameTime = -1L;
        this.lastSpawnTime = -1L;
        float f = height;
        // Initial x falls in [0.1*height, height). For example, height 1000 gives minX 100 and
        // xRange 900, so x runs from 100 to 999. Height must be at least 2 so that xRange is
        // positive.
        int minX = (int) (0.1f * f);
        int xRange = (int) (f * 0.9f);
        this.clouds = new ArrayList();
        int i = 0;
        while (i < 2) {
            int bitmapIndex = this.random.nextInt(this.bitmaps.length);
            int x = this.random.nextInt(xRange) + minX;
            int y = this.random.nextInt(baseLine2) + baseLine;
            Point point = new Point(x, y);
            this.clouds.add(new Pair(Integer.valueOf(bitmapIndex), point));
            i++;
        }
    }

    public final void update(long time) {
        long lastTime = this.lastFrameTime;
        // The first call only records the time as the reference for movement and spawning. Nothing
        // moves.
        if (lastTime == -1) {
            this.lastFrameTime = time;
            this.lastSpawnTime = time;
            return;
        }
        // Speed is height per 10000 time units. For example, height 1000 and a delta of 16 give
        // 1.6, truncated to 1. When shift is 0, lastFrameTime is left unchanged, so small deltas
        // add up until they yield at least one step.
        int shift = (int) (((time - lastTime) / 10000.0f) * this.height);
        if (shift != 0) {
            this.lastFrameTime = time;
            Iterator it = this.clouds.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Pair pair = (Pair) next;
                ((Point) pair.second).x -= shift;
                // A cloud is removed only once its x is below -cloudWidth.
                if (((Point) pair.second).x < (-this.cloudWidth)) {
                    it.remove();
                }
            }
            // Spawning is checked only on frames that moved clouds. At most once per 2500 units, a
            // new cloud appears with 20% probability, at the right edge x = height.
            if (time - this.lastSpawnTime > 2500) {
                this.lastSpawnTime = time;
                if (this.random.nextFloat() < 0.2f) {
                    int bitmapIndex = this.random.nextInt(this.bitmaps.length);
                    int y = this.random.nextInt(this.yRange) + this.minY;
                    Point point = new Point(this.height, y);
                    this.clouds.add(new Pair(Integer.valueOf(bitmapIndex), point));
                }
            }
        }
    }
}
