package com.cyletec;

import android.view.View;
import android.widget.TextView;

/**
 * Sets the text of a TextView and shows the view only while there is text to show.
 */
public abstract class TextViewUtils {

    public static void setTextOrHide(TextView textView, CharSequence text) {
        textView.setText(text);
        textView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public static void setTextOrGone(TextView textView, CharSequence text) {
        setTextOrHide(textView, text);
    }

    public static void setOptionalText(TextView textView, CharSequence text) {
        setTextOrHide(textView, text);
    }

    public static void applyText(TextView textView, CharSequence text) {
        setTextOrHide(textView, text);
    }

    public static void bindText(TextView textView, CharSequence text) {
        setTextOrHide(textView, text);
    }

    public static void setText(TextView textView, CharSequence text) {
        setTextOrHide(textView, text);
    }

    public static void setDuration(TextView textView, CharSequence duration) {
        setTextOrHide(textView, duration);
    }
}
