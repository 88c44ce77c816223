/*
 * Animatable loading indicator that draws six bars in perspective, sliding sideways and fading in
 * and out. start records a start time and begins a self-rescheduling redraw loop. draw derives the
 * slide phase from the time elapsed since that start. stop clears the start time and cancels the
 * loop. All bar sizes scale with the product of the two constructor factors.
 */
package com.cyletec;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

public final class WaveLoaderDrawable extends Drawable implements Animatable, Runnable {
  public final int barCount;
  
  public final float barHeight;
  
  public final float barWidth;
  
  public final float gap;
  
  public final float totalWidth;
  
  public final float maxX;
  
  public final Paint paint;
  
  public final float rotationAngle;
  
  public long startTime;
  
  public final int offset;
  
  public final long durationMillis;
  
  public final int intrinsicWidth;
  
  /**
   * When bit 4 of the mask is set, the second scale factor is replaced by 1.0, and the offset is
   * always 0.
   */
  public WaveLoaderDrawable(float paramFloat1, float paramFloat2, int paramInt, int paramInt1, int paramInt2) {
    this(paramFloat1, (paramInt1 & 4) != 0 ? 1.0F : paramFloat2, paramInt, 0);
  }
  
  /**
   * Worked example with factors 2 and 1: bars 120 wide and 30 high, gap 15, total width (120 + 15)
   * * 6 = 810, maxX 690.
   */
  public WaveLoaderDrawable(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
    this.offset = paramInt2;
    this.durationMillis = 333L;
    this.barWidth = 60.0F * paramFloat1 * paramFloat2;
    this.barHeight = 15.0F * paramFloat1 * paramFloat2;
    this.gap = 7.5F * paramFloat1 * paramFloat2;
    this.barCount = 6;
    this.totalWidth = (this.barWidth + this.gap) * this.barCount;
    this.maxX = this.totalWidth - this.barWidth;
    this.rotationAngle = 79.0F;
    // A fraction 0.13 of the full bar row, truncated; for the example above, 810 * 0.13 = 105.3
    // gives 105.
    this.intrinsicWidth = (int)((this.barWidth + this.gap) * 0.13D * this.barCount);
    // The value -1 marks the drawable as stopped; isRunning, start and stop all test it.
    this.startTime = -1L;
    // Flag 1 enables anti-aliasing.
    Paint paint = new Paint(1);
    paint.setColor(paramInt1);
    paint.setStyle(Paint.Style.FILL);
    this.paint = paint;
  }
  
  public final void draw(Canvas paramCanvas) {
    paramCanvas.getClass();
    Matrix matrix = new Matrix();
    Camera camera = new Camera();
    // Rotating the camera 79 degrees about the Y axis gives the bars their perspective.
    camera.rotateY(this.rotationAngle);
    camera.getMatrix(matrix);
    float f = this.barWidth;
    // The pre-translation shifts the bar row before the rotation. The post-translation centres the
    // result horizontally in the bounds, plus the offset, and vertically on the canvas.
    matrix.preTranslate(-this.totalWidth / 2.0F + 1.66F * f, 0.0F);
    matrix.postTranslate(getBounds().width() / 2.0F + this.offset, paramCanvas.getHeight() / 2.0F);
    paramCanvas.setMatrix(matrix);
    long l = this.durationMillis;
    float f1 = f + this.gap;
    // Horizontal shift of all bars for the current animation phase.
    float f5 = f1 * (0.5F - (float)((AnimationUtils.currentAnimationTimeMillis() - this.startTime) % l) / (float)l);
    IntProgressionIterator rangeIterator = (IntProgressionIterator)RangesKt.until(0, this.barCount).iterator();
    while (rangeIterator.hasNext()) {
      float f2 = rangeIterator.nextInt() * f1 + f5;
      f = this.maxX;
      float f3 = 0.33F * f;
      // Alpha fades in over the first third of maxX and fades out linearly towards maxX, using the
      // smaller of the two. The result never exceeds 1, and negative or NaN values clamp to 0.
      // With maxX 690, a bar at x = 113.85 gets 0.5, so alpha 127.
      float f4 = 1.0F - (f2 - f3) / (f - f3);
      float f6 = f2 / f3;
      if (f4 > f6)
        f4 = f6; 
      if (!(0.0F < f4))
        f4 = 0.0F; 
      int i = (int)(f4 * 255.0F);
      Paint paint = this.paint;
      paint.setAlpha(i);
      f = this.barHeight;
      paramCanvas.drawRect(f2, -f / 2.0F, f2 + this.barWidth, f / 2.0F, paint);
    } 
  }
  
  public final int getIntrinsicHeight() {
    // Four bar heights, with the float truncated before multiplying.
    return (int)this.barHeight * 4;
  }
  
  public final int getIntrinsicWidth() {
    return this.intrinsicWidth;
  }
  
  public final int getOpacity() {
    // -3 is PixelFormat.TRANSLUCENT, since the bars are partly transparent.
    return -3;
  }
  
  public final boolean isRunning() {
    boolean bool;
    if (this.startTime != -1L) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  /**
   * Redraws and reschedules itself about every 16 ms, roughly 60 frames a second, until stop
   * unschedules it.
   */
  public final void run() {
    invalidateSelf();
    scheduleSelf(this, AnimationUtils.currentAnimationTimeMillis() + 16L);
  }
  
  public final void setAlpha(int paramInt) {}
  
  public final void setColorFilter(ColorFilter paramColorFilter) {}
  
  /**
   * Calling start while already running leaves the start time, and so the animation phase,
   * unchanged.
   */
  public final void start() {
    if (!isRunning()) {
      this.startTime = AnimationUtils.currentAnimationTimeMillis();
      run();
    } 
  }
  
  public final void stop() {
    if (isRunning()) {
      this.startTime = -1L;
      unscheduleSelf(this);
    } 
  }
}
