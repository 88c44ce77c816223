/*
 * Character span that sets underline and strike-through on the text paint from two fixed flags; a
 * false flag turns that decoration off rather than leaving the paint as it was.
 */
package com.cyletec;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextDecorationStyle extends CharacterStyle {
    public final boolean underline;
    public final boolean strikeThrough;

    public TextDecorationStyle(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(this.underline);
        textPaint.setStrikeThruText(this.strikeThrough);
    }
}
