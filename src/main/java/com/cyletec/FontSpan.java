/*
 * Text span that changes the paint for a run of text: kind 0 applies value as a String of font
 * feature settings, any other kind applies it as a Typeface.
 */
package com.cyletec;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final int kind;
    public final Object value;

    public FontSpan(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Draw and measure make the same change, so the run is measured with the settings it is drawn
     * with; a value of the wrong type for kind throws ClassCastException here.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                return;
            default:
                textPaint.setTypeface((Typeface) obj);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                textPaint.setFontFeatureSettings((String) obj);
                return;
            default:
                textPaint.setTypeface((Typeface) obj);
                return;
        }
    }
}
