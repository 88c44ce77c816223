package com.cyletec;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that shifts the baseline by a fraction of the ascent (mode 0) or otherwise adds to the text skew.
 */
public final class ShiftOrSkewSpan extends MetricAffectingSpan {
    public final int mode;
    public final float amount;

    public ShiftOrSkewSpan(int mode, float amount) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (mode)
        {
            case 0 -> ds.baselineShift += (int) (float) Math.ceil(ds.ascent() * amount); default -> ds.setTextSkewX(ds.getTextSkewX() + amount); }
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        switch (mode)
        {
            case 0 -> ds.baselineShift += (int) (float) Math.ceil(ds.ascent() * amount); default -> ds.setTextSkewX(ds.getTextSkewX() + amount); }
    }
}
