/*
 * Sets up three paints from one color and stroke width (an anti-aliased fill-and-stroke paint, a
 * fill paint and a wider anti-aliased shadow paint) and keeps reusable PointF scratch objects;
 * computeUnitDirection writes into unitDirection the direction from one point to another, scaled
 * to the length spacing.
 */
package com.cyletec;

import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;

public final class SegmentArrowPainter {
    public final float spacing;
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final PointF delta = new PointF();
    public final PointF unitDirection = new PointF();
    public final ArrayList points = new ArrayList(2);
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();

    public SegmentArrowPainter(float strokeWidth, float spacing, int color) {
        this.strokePaint.setColor(color);
        this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.strokePaint.setAntiAlias(true);
        // Clears the top bit of the color, which is the high bit of alpha in Android ARGB ints:
        // alpha 255 becomes 127, while alpha below 128 is unchanged.
        this.fillPaint.setColor(color & 2147483647);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(1426063360);
        this.shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The shadow stroke is 1.2 times the main width, so a width of 5 becomes 6.
        this.shadowPaint.setStrokeWidth(strokeWidth * 1.2f);
        this.shadowPaint.setAntiAlias(true);
        this.spacing = spacing;
    }

    // Direction from start to end, scaled to a length of spacing
    public final void computeUnitDirection(PointF from, PointF to) {
        this.delta.set(to.x - from.x, to.y - from.y);
        float x = this.delta.x;
        double y = this.delta.y;
        // Worked example: from (0,0) to (3,4) with spacing 10 gives length 5, scale 0.5 and
        // unitDirection (6,8). Equal points give scale 0 and NaN components.
        float scale = (float) (Math.sqrt(y * y + x * x) / this.spacing);
        this.unitDirection.set(this.delta.x / scale, this.delta.y / scale);
    }
}
