/*
 * Span that sets a fixed letter spacing, in ems as TextPaint.setLetterSpacing takes it, on the
 * text it covers.
 */
package com.cyletec;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {

    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setLetterSpacing(this.spacing);
    }

    /**
     * Applied at measure time too, so line breaking and widths use the same spacing that drawing
     * uses.
     */
    @Override
    public final void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(this.spacing);
    }
}
