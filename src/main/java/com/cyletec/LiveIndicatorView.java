/*
 * Draws a status dot that changes with a live flag. When not live it is one red dot. When live it
 * is a radial glow, a red ring, a white ring and a red center. A repeating pulse animator runs
 * while the view is live and attached. The glow paint depends on the view size, so it is rebuilt
 * in onSizeChanged and drawing skips the glow until then.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

public final class LiveIndicatorView extends View {
    /**
     * Null until the first onSizeChanged; onDraw then leaves out the glow circle.
     */
    public Paint glowPaint;
    public boolean live;
    public final ValueAnimator pulseAnimator;
    public final Paint redPaint;
    public final Paint whitePaint;

    public LiveIndicatorView(Context context) {
        super(context, null, 0);
        // Runs 0 to 255 over one second; repeat mode 2 (reverse) with count -1 (infinite) ramps up
        // and back down forever.
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 255);
        ofInt.setDuration(1000L);
        ofInt.setRepeatMode(2);
        ofInt.setRepeatCount(-1);
        ofInt.addUpdateListener(new AnimatorUpdateDispatcher(this, 4));
        this.pulseAnimator = ofInt;
        // Flag 1 is ANTI_ALIAS_FLAG, so the circle edges are smoothed.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getColor(ColorResources2.red));
        this.redPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(context.getColor(ColorResources2.white_or_charcoal));
        this.whitePaint = paint2;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        float width = getWidth() / 2.0f;
        float height = getHeight() / 2.0f;
        boolean z = this.live;
        Paint paint = this.redPaint;
        if (!z) {
            // A 40 by 40 view has half-sides of 20, so the idle dot has radius 12.5.
            canvas.drawCircle(width, height, Math.min(width, height) * 0.625f, paint);
            return;
        }
        // For a 40 by 40 view the glow has radius 20, the red ring 13.75, the white ring about
        // 11.46 and the red center about 6.88.
        float min = Math.min(width, height);
        float min2 = Math.min(width, height) * 0.6875f;
        float inner = 0.833333f * min2;
        Paint paint2 = this.glowPaint;
        if (paint2 != null) {
            canvas.drawCircle(width, height, min, paint2);
        }
        canvas.drawCircle(width, height, min2, paint);
        canvas.drawCircle(width, height, inner, this.whitePaint);
        canvas.drawCircle(width, height, 0.6f * inner, paint);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A live view back in a window pulses again.
        if (this.live) {
            this.pulseAnimator.start();
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless pulse stops with the window, so it no longer runs or holds the view.
        this.pulseAnimator.cancel();
    }

    @Override // android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getColor(ColorResources2.red));
        // The gradient is centred on the view, with a radius of half the smaller side; it stays
        // red up to 0.6875 of that radius, where the red ring ends, and then fades to the second
        // colour at the edge.
        paint.setShader(new RadialGradient(i / 2.0f, i2 / 2.0f, Math.min(i, i2) / 2.0f, new int[]{getContext().getColor(ColorResources2.red), getContext().getColor(ColorResources2.white_or_charcoal)}, new float[]{0.6875f, 1.0f}, Shader.TileMode.CLAMP));
        this.glowPaint = paint;
    }

    /**
     * Turning live off pauses the pulse where it is; turning it on calls start, which begins the
     * animation anew.
     */
    public final void setLive(boolean z) {
        this.live = z;
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (z) {
            valueAnimator.start();
        } else {
            valueAnimator.pause();
        }
    }
}
