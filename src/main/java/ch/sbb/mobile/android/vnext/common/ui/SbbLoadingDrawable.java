/*
 * A self-animating loading indicator: six bars drawn through a perspective camera rotation,
 * sliding one bar-slot every 333 ms and fading in and out along the row. Sizes come from screen
 * density in the constructor. start() records startTime and begins a self-rescheduling run() loop
 * that invalidates about 60 times a second; stop() resets startTime to -1 and unschedules it.
 */
package ch.sbb.mobile.android.vnext.common.ui;

import android.content.res.Resources;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;

public class SbbLoadingDrawable extends Drawable implements Animatable, Runnable {
    private final Paint paint = new Paint();
    private final float width;
    private final float height;
    private final float spacing;

    public SbbLoadingDrawable() {
        paint.setColor(0xff7f7f7f);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        Resources resources = AdvertisementHelperProvider.a().getResources();
        float density = resources.getDisplayMetrics().density;
        width = 60 * density;
        height = 15 * density;
        spacing = 7.5f * density;
    }

    /**
     * -1 marks the stopped state that isRunning checks.
     */
    private long startTime = -1;

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        // At density 1: slot width 60 + 7.5 = 67.5, total 405 and usable width 345.
        float totalWidth = 6 * (width + spacing);
        float useWidth = totalWidth - width;
        Matrix m = new Matrix();
        Camera camera = new Camera();
        {
            camera.rotateY(79);
            camera.getMatrix(m);
            // The row is shifted before the 79-degree Y rotation so the rotated bars sit around
            // the origin, then moved to the canvas centre.
            m.preTranslate(-totalWidth / 2 + width * 1.66f, 0);
            m.postTranslate(canvas.getWidth() / 2, canvas.getHeight() / 2);
            canvas.concat(m);
        }

        // t runs from 0 to just below 1 every 333 ms, so d falls from +half a slot to -half a
        // slot, which moves the bars by one slot per cycle.
        float t = ((AnimationUtils.currentAnimationTimeMillis() - startTime) % 333) / 333f;
        float d = (0.5f - t) * (width + spacing);
        for (int i = 0; i < 6; i++) {
            float off = d + i * (width + spacing);
            float a1 = useWidth * 0.33f;
            float a2 = useWidth - a1;
            // Alpha rises from 0 at off 0 to full at a1 (a third of the usable width) and falls
            // back to 0 at the usable width's end. Example at density 1 with t 0: the second bar
            // has off 101.25, a1 is 113.85, and the rising side 0.889 is smaller, giving alpha
            // 226; negative offsets clamp to 0.
            int alpha = (int) (255 * Math.max(0f, Math.min(1 - ((off - a1) / a2), off / a1)));
            paint.setAlpha(alpha);
            canvas.drawRect(off, -height / 2, off + width, height / 2, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Translucent because the bars are drawn with varying alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        // At density 1 the intrinsic size is 60 by 405 px.
        return (int) (height * 4);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) ((width + spacing) * 6);
    }

    @Override
    public boolean isRunning() {
        return startTime != -1;
    }

    @Override
    public void run() {
        invalidateSelf();
        // 1000 / 60 is integer division, so frames are rescheduled 16 ms apart.
        scheduleSelf(this, AnimationUtils.currentAnimationTimeMillis() + 1000 / 60);
    }

    @Override
    public void start() {
        // The guard keeps a second start from resetting the phase or scheduling a second loop.
        if (!isRunning()) {
            startTime = AnimationUtils.currentAnimationTimeMillis();
            run();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            startTime = -1;
            unscheduleSelf(this);
        }
    }
}
