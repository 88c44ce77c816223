/*
 * An InputFilter that acts according to the mode of the shared AllCapsConfig. Mode 1 transforms
 * the inserted text right away. Modes 0 and 3 register a LengthWatcher for this TextView, created
 * on first need and then reused. Other modes, and layout-editor previews, pass the text through
 * unchanged.
 */
package com.cyletec;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextLengthInputFilter implements InputFilter {
    public LengthWatcher lengthWatcher;
    public final TextView textView;

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        if (this.textView.isInEditMode()) {
            return charSequence;
        }
        int mode = AllCapsConfig.getInstance().getMode();
        if (mode != 0) {
            if (mode == 1) {
                // Text is left as is when it is null, or when the view's own text is being set
                // back into an empty field (start and end 0). For example, typing "ab" at the end
                // of "x" gives dest 1..1, so the text is transformed.
                if ((i4 != 0 || i3 != 0 || spanned.length() != 0 || charSequence != this.textView.getText()) && charSequence != null) {
                    // Only the replaced slice i..i2 is transformed. subSequence is skipped when
                    // the slice already spans the whole source.
                    if (!(i == 0 && i2 == charSequence.length())) {
                        charSequence = charSequence.subSequence(i, i2);
                    }
                    return AllCapsConfig.getInstance().transform(0, charSequence.length(), 0, charSequence);
                }
                return charSequence;
            } else if (mode != 3) {
                return charSequence;
            }
        }
        AllCapsConfig allCapsConfig = AllCapsConfig.getInstance();
        // The watcher is created once per filter, but it is registered again on every filter call
        // in these modes.
        if (this.lengthWatcher == null) {
            this.lengthWatcher = new LengthWatcher(this.textView, this);
        }
        allCapsConfig.register(this.lengthWatcher);
        return charSequence;
    }

    public TextLengthInputFilter(TextView textView) {
        this.textView = textView;
    }
}
