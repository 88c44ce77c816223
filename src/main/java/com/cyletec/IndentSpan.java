/*
 * A leading-margin span that reserves space on the left of a paragraph. On the line where the span
 * starts, it draws a filled shape through RoundedCornerDrawer, centred vertically on that line.
 */
package com.cyletec;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import kotlin.math.MathKt;

public final class IndentSpan implements LeadingMarginSpan {

    public final float firstMargin;
    public final float secondMargin;
    public final int leftMargin;
    public final int marginWidth;

    public IndentSpan(float radius, float radius2, float heightAscent, Density density, float borderWidth) {
        firstMargin = radius;
        secondMargin = radius2;
        // leftMargin is the rounded sum of radius and heightAscent, and marginWidth is the rounded
        // borderWidth minus it. Example: radius 4, heightAscent 6.4 and borderWidth 7 give
        // leftMargin 10 and marginWidth −3.
        leftMargin = MathKt.roundToInt(radius + heightAscent);
        this.marginWidth = MathKt.roundToInt(borderWidth) - this.leftMargin;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int direction, int top, int baseline, int bottom,
                                        CharSequence text, int start, int end, boolean first, Layout layout) {
        if (canvas != null) {
            final float cy = (float) (top + bottom) / 2.0f;
            // Drawing starts leftMargin pixels before the given x, clamped so it never goes left
            // of 0.
            x = x - leftMargin;
            if (x < 0) {
                x = 0;
            }

            // Throws NullPointerException when text is null; the cast below also requires a
            // Spanned.
            text.getClass();
            // Only the line on which this span begins is drawn on, so a multi-line paragraph shows
            // a single shape.
            if (((Spanned) text).getSpanStart(this) == start && paint != null) {
                final Paint.Style style = paint.getStyle();
                paint.setStyle(Paint.Style.FILL);

                // Both margins are packed into a single long for the drawer
                RoundedCornerDrawer drawer = new RoundedCornerDrawer(this, ((long) Float.floatToRawIntBits(this.firstMargin) << 32) |
                        (long) Float.floatToRawIntBits(this.secondMargin) & 0xFFFFFFFFL, direction, canvas, paint, x, cy);

                // A NaN alpha leaves the paint's alpha untouched while drawing
                Number previousAlpha;
                if (!Float.isNaN(Float.NaN)) {
                    previousAlpha = paint.getAlpha();
                    paint.setAlpha((int) (float) Math.rint(Double.NaN));
                } else {
                    previousAlpha = null;
                }
                drawer.invoke();
                if (previousAlpha != null) {
                    paint.setAlpha(previousAlpha.intValue());
                }

                paint.setStyle(style);
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Only a negative marginWidth reserves space, as its absolute value: −3 reserves 3 pixels,
        // while any width of 0 or more reserves none, on first and later lines alike.
        return this.marginWidth >= 0 ? 0 : Math.abs(this.marginWidth);
    }
}
