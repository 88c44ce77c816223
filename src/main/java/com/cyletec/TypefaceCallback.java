/*
 * Font-retrieval callback whose behaviour is chosen by kind: 0 treats the target as a Chip, and
 * every other value treats it as a TextMeasureHelper. For a chip, a retrieved font causes the text
 * to be set again and the chip to be laid out and redrawn, while a failure is ignored. For a
 * helper, a failure or a retrieval with the flag false marks the size dirty and notifies the
 * listener.
 */
package com.cyletec;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class TypefaceCallback extends PlanningComposables {
    public final int kind;
    public final Object target;

    public TypefaceCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void noOp(int i) {
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                helper.sizeDirty = true;
                // The reference may yield null, in which case only the dirty flag is set and no
                // one is notified.
                TextSizeListener listener = (TextSizeListener) helper.delegateRef.get();
                if (listener != null) {
                    listener.onTextSizeChanged();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContentDrawable drawable = chip.e;
                // When the chip's drawable has showText set, its text is used; otherwise the
                // chip's current text is set again.
                chip.setText(drawable.showText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // With the flag true nothing happens; only false marks the size dirty and
                // notifies.
                if (!z) {
                    TextMeasureHelper helper = (TextMeasureHelper) this.target;
                    helper.sizeDirty = true;
                    TextSizeListener listener = (TextSizeListener) helper.delegateRef.get();
                    if (listener != null) {
                        listener.onTextSizeChanged();
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
