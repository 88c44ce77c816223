/*
 * Draw callback that paints a ring gauge: an open ring with rounded ends spanning 340 degrees, a
 * track and a progress fill clipped to that ring, tick marks at listed values, and the ring
 * outline on top. It reads the scope size, builds the outline path, clips the canvas to it for the
 * track and fill, then restores the canvas before drawing the ticks and outline unclipped.
 */
package com.cyletec;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class GaugeDrawable implements Function1 {

    public final float sizeDp;

    public final List ticks;

    public final long backgroundColor;

    public final long trackColor;

    public final float progress;

    public final long fillColor;

    public final int maxValue;

    public final int threshold;

    public final long tickColorLow;

    public final long tickColorHigh;

    public GaugeDrawable(float sizeDp, List ticks, long backgroundColor, long trackColor, float progress, long fillColor, int maxValue, int threshold, long tickColorLow, long tickColorHigh) {
        this.sizeDp = sizeDp;
        this.ticks = ticks;
        this.backgroundColor = backgroundColor;
        this.trackColor = trackColor;
        this.progress = progress;
        this.fillColor = fillColor;
        this.maxValue = maxValue;
        this.threshold = threshold;
        this.tickColorLow = tickColorLow;
        this.tickColorHigh = tickColorHigh;
    }

    /**
     * obj must be a DrawingScope; the method draws into it and returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        long trackColor = this.trackColor;
        long fillColor = this.fillColor;
        DrawingScope scope = (DrawingScope) obj;
        // The size long packs the width's float bits in the high 32 bits and the height's in the
        // low 32 bits.
        float width = Float.intBitsToFloat((int) (scope.getSizeLong() >> 32));
        float height = Float.intBitsToFloat((int) (scope.getSizeLong() & 0xffffffffL));
        long halfWidthBits = Float.floatToRawIntBits(width / 2.0F);
        // Offsets are two floats packed into a long: x in the high half, y in the low half.
        long center = Float.floatToRawIntBits(height / 2.0F) & 0xffffffffL | halfWidthBits << 32;
        float strokeWidth = scope.toPx(this.sizeDp);
        float halfSize = Math.min(width, height) / 2.0F;
        float halfStroke = strokeWidth / 2.0F;
        // radius measures to the middle of the stroke and is clamped at zero. For a 200x100 view
        // with a 20px stroke: halfSize 50, radius 40, innerRadius 30, outerRadius 50.
        float radius = Math.max(halfSize - halfStroke, 0.0F);
        float innerRadius = radius - halfStroke;
        float outerRadius = halfStroke + radius;
        ShapePath outline = Paths.create();
        Path path = outline.path;
        float cornerRadius = (outerRadius - innerRadius) / 2.0F;
        // The corner radius is half the ring's thickness, capped at 20px; the negated test also
        // turns NaN into 20. In the example, (50-30)/2 = 10 stays 10.
        if (!(20.0F > cornerRadius)) {
            cornerRadius = 20.0F;
        }
        // The corner angle is the angle a rounded end takes up at the mid radius: asin(10/40) is
        // about 14.5 degrees, so the end caps sit inside the 10 to 350 degree span.
        float cornerAngle = (float) Math.toDegrees((float) Math.asin((double) cornerRadius / ((innerRadius + outerRadius) / 2.0F)));
        float outerCornerRadius = outerRadius - cornerRadius;
        float innerCornerRadius = innerRadius + cornerRadius;
        float startAngle = 10.0F + cornerAngle;
        long startInnerCorner = PlanningComposables.rotateOffset(innerCornerRadius, startAngle, center);
        long startOuterCorner = PlanningComposables.rotateOffset(outerCornerRadius, startAngle, center);
        float endAngle = 350.0F - cornerAngle;
        long endOuterCorner = PlanningComposables.rotateOffset(outerCornerRadius, endAngle, center);
        long endInnerCorner = PlanningComposables.rotateOffset(innerCornerRadius, endAngle, center);
        // The outline starts on the inner edge at the start angle and runs around the start cap,
        // along the outer edge, around the end cap, and back along the inner edge.
        long startPoint = PlanningComposables.rotateOffset(innerRadius, startAngle, center);
        // Outline of the open ring with rounded ends.
        path.moveTo(Float.intBitsToFloat((int) (startPoint >> 32)), Float.intBitsToFloat((int) (startPoint & 0xffffffffL)));
        outline.arcTo(RectMath.circleBounds(cornerRadius, startInnerCorner), startAngle + 90.0F, 90.0F);
        outline.arcTo(RectMath.circleBounds(cornerRadius, startOuterCorner), startAngle + 180.0F, 90.0F);
        BoundsRect outerBounds = RectMath.circleBounds(outerRadius, center);
        // In the example the long edges sweep 340 - 2*14.5 = 311 degrees.
        float sweep = 340.0F - 2.0F * cornerAngle;
        outline.arcTo(outerBounds, startAngle - 90.0F, sweep);
        BoundsRect endOuterBounds = RectMath.circleBounds(cornerRadius, endOuterCorner);
        float endCornerStart = endAngle - 90.0F;
        outline.arcTo(endOuterBounds, endCornerStart, 90.0F);
        outline.arcTo(RectMath.circleBounds(cornerRadius, endInnerCorner), endAngle, 90.0F);
        // A negative sweep traces the inner edge backwards, which closes the loop at the starting
        // point.
        outline.arcTo(RectMath.circleBounds(innerRadius, center), endCornerStart, -sweep);
        path.close();
        Value drawContext = scope.getDrawContext();
        long savedSize = drawContext.getCanvasSize();
        // The save must always be paired with a restore and a reset of the canvas size, so both
        // try blocks do this before rethrowing.
        drawContext.getCanvas().save();
        BoundsRect ringBounds;
        int centerXBits;
        int centerYBits;
        try {
            ((Value) ((ContextTransform) drawContext.transform).drawContext).getCanvas().clipPath(outline);
            centerYBits = (int) (center & 0xffffffffL);
            centerXBits = (int) (center >> 32);
            ringBounds = new BoundsRect(Float.intBitsToFloat(centerXBits) - radius, Float.intBitsToFloat(centerYBits) - radius,
                    Float.intBitsToFloat(centerXBits) + radius, Float.intBitsToFloat(centerYBits) + radius);
            ShapePath track = Paths.create();
            track.addArc(ringBounds, 360.0F);
            // The track is a full 360-degree circle; the clip leaves only the part inside the ring
            // shape visible.
            scope.drawPath(track, trackColor, new StrokeStyle(strokeWidth, 0.0F, 0, 0, 26));
        } catch (Throwable th) {
            drawContext.getCanvas().restore();
            drawContext.setCanvasSize(savedSize);
            throw th;
        }
        float progress = this.progress;
        // Progress above 0.99 adds 5 degrees so the fill overruns the rounded end and the clip
        // trims it. For example, progress 0.5 sweeps 340*0.5+10 = 180 degrees and progress 1.0
        // sweeps 355.
        float overshoot = progress > 0.99 ? 5.0F : 0.0F;
        try {
            ShapePath progressArc = Paths.create();
            progressArc.addArc(ringBounds, 340.0F * progress + 10.0F + overshoot);
            DrawCanvas canvas = scope.getDrawContext().getCanvas();
            PaintWrapper paint = Paints.create();
            paint.setColor(fillColor);
            paint.setStyle(1);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(0);
            ((Paint) paint.nativePaint).setShadowLayer(8.0F, 0.0F, 4.0F, Color.argb(51, 0, 0, 0));
            canvas.drawPath(progressArc, paint);
        } catch (Throwable th) {
            drawContext.getCanvas().restore();
            drawContext.setCanvasSize(savedSize);
            throw th;
        }
        // The clip is removed here, so the ticks and outline can draw right up to the ring's edge.
        drawContext.getCanvas().restore();
        drawContext.setCanvasSize(savedSize);
        float tickWidth = scope.toPx(1.0F);
        Iterator iterator = CollectionUtils3.asIterable(this.ticks).iterator();
        while (iterator.hasNext()) {
            int tick = ((Number) iterator.next()).intValue();
            // A tick value is mapped onto the 340-degree span starting 10 degrees in and then
            // turned back 90 degrees, so zero points straight up on screen. Tick 50 with maxValue
            // 100 gives 50/100*340+10-90 = 90 degrees, which points straight down.
            double angle = Math.toRadians((double) tick / this.maxValue * 340.0 + 10.0 - 90.0);
            double centerX = Float.intBitsToFloat(centerXBits);
            double inner = innerRadius;
            double innerX = Math.cos(angle) * inner + centerX;
            float centerY = Float.intBitsToFloat(centerYBits);
            double innerY = Math.sin(angle) * inner + centerY;
            double centerX2 = Float.intBitsToFloat(centerXBits);
            double outer = outerRadius;
            double outerX = Math.cos(angle) * outer + centerX2;
            float centerY2 = Float.intBitsToFloat(centerYBits);
            double outerY = Math.sin(angle) * outer + centerY2;
            long tickColor;
            // Ticks at or below the threshold take the low colour and those above it take the high
            // colour.
            if (tick <= this.threshold) {
                tickColor = this.tickColorLow;
            } else {
                tickColor = this.tickColorHigh;
            }
            // Each tick runs from the inner edge to the outer edge, with both points packed as x
            // in the high bits and y in the low bits.
            scope.drawArc(tickColor, (long) Float.floatToRawIntBits((float) innerX) << 32 | Float.floatToRawIntBits((float) innerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits((float) outerX) << 32 | Float.floatToRawIntBits((float) outerY) & 0xffffffffL, tickWidth);
        }
        StrokeStyle outlineStroke = new StrokeStyle(4.0F, 0.0F, 0, 0, 30);
        // The outline is drawn last, with a 4px stroke, on top of the track, the fill and the
        // ticks.
        scope.drawPath(outline, this.backgroundColor, outlineStroke);
        return Unit.INSTANCE;
    }
}
