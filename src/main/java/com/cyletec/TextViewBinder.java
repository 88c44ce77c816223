/*
 * Binds a TextViewSizeHelper to an AppCompatTextView and overrides setTextSize to pass the view,
 * unit and size to the static AppCompatTextView.v.
 */
package com.cyletec;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewBinder extends TextViewSizeHelper {
    public final AppCompatTextView textView;

    public TextViewBinder(AppCompatTextView textView) {
        super(textView);
        this.textView = textView;
    }

    @Override
    public final void setTextSize(int unit, float size) {
        AppCompatTextView.v(textView, unit, size);
    }
}
