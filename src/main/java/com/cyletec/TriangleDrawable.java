/*
 * Draws an upward triangle with its apex at the top centre of the bounds and its base along the
 * bottom, filled with the given color and outlined in white at the given stroke width. Each draw
 * rebuilds the reused path from the current bounds, then fills it and strokes it, so the outline
 * lies over the fill. Alpha and color filter changes go to both paints.
 */
package com.cyletec;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class TriangleDrawable extends Drawable {
    public final int fillColor;
    public final Paint fillPaint;
    public final Path path;
    public final int strokeColor;
    public final Paint strokePaint;
    public final int strokeWidth;

    public TriangleDrawable(int i, int i2) {
        this.fillColor = i;
        this.strokeColor = Color.WHITE;
        this.strokeWidth = i2;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so both paints smooth their edges.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(i2);
        this.strokePaint = paint2;
        this.path = new Path();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        RectF rectF = new RectF(getBounds());
        // Half the stroke width insets the vertices so the stroke's centre line sits inside the
        // bounds. For bounds 0,0,100,100 and width 4, the vertices are (50,2), (98,98) and (2,98).
        float f = this.strokeWidth / 2.0f;
        float centerX = rectF.centerX();
        float f2 = rectF.top + f;
        float f3 = rectF.right - f;
        float f4 = rectF.bottom;
        float f5 = f4 - f;
        float f6 = rectF.left + f;
        Path path = this.path;
        path.reset();
        path.moveTo(centerX, f2);
        path.lineTo(f3, f5);
        path.lineTo(f6, f5);
        path.close();
        this.fillPaint.setColor(this.fillColor);
        this.strokePaint.setColor(this.strokeColor);
        canvas.drawPath(path, this.fillPaint);
        canvas.drawPath(path, this.strokePaint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.fillPaint.setAlpha(i);
        this.strokePaint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.strokePaint.setColorFilter(colorFilter);
    }
}
