package com.cyletec;

import android.view.View;
import android.widget.TextView;

/**
 * Sets the text of a TextView and shows the view only while there is text to show.
 */
public abstract class TextViewUtils {

    /** Columns of the touch timetable provider's onboarding row, in the order its flags are written and updated. */
    public static final String[] ONBOARDING_COLUMNS = {"done", "editDone", "dynamicTileDone", "showSwipeTutorial"};

    /** Columns of the provider's location row (latitude, then longitude), as its readers look them up. */
    public static final String[] LOCATION_COLUMNS = {"latitude", "longitude"};

    /** The provider's one-column location status row (the status ordinal). */
    public static final String[] LOCATION_STATUS_COLUMNS = {"status"};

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
