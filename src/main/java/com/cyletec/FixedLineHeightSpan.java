/*
 * Line height span that resizes each line's font metrics to a fixed pixel height, scaling the
 * descent in proportion and putting the rest above the baseline.
 */
package com.cyletec;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(final CharSequence text,
                                   final int start,
                                   final int end,
                                   final int ignore,
                                   final int bottom,
                                   final Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // A metric height of zero or less would divide by zero below, so such lines are left
        // untouched.
        if (originalHeight <= 0) return;
        int targetHeight = (int) (float) Math.ceil(this.lineHeight);

        float ratio = targetHeight * 1.0f / originalHeight;

        // Example: ascent -20, descent 5 and lineHeight 30 give ratio 30/25 = 1.2, descent
        // ceil(6.0) = 6 and ascent 6 - 30 = -24.
        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - targetHeight;
    }

}
