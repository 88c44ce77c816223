/*
 * Builds the spoken texts for one connection once, in the constructor, by joining localized labels
 * with values from a VerbindungModel. The getters return the stored parts, and
 * getAccessibilitySummary joins them into one sentence. Nothing is recomputed later, so a change
 * to the VerbindungModel after construction does not show up here.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import android.content.res.Resources;

import ch.sbb.mobile.android.vnext.sbbresources.R;

import formatting.DateFormatterKt;

public class VerbindungAccessibilityModel {
    private final String mAbfahrtDateAccessibility;
    private final String mAbfahrtAccessibility;
    private final String mAnkunftAccessibility;
    private final String mAbfahrtTimeAccessibility;
    private final String mAnkunftTimeAccessibility;
    private final String mDurationAccessibility;

    /**
     * Each text has the form label, space, value; if a VerbindungModel getter returns null, Java
     * string concatenation inserts the literal text null.
     */
    public VerbindungAccessibilityModel(Resources res, VerbindungModel verbindungModel) {
        mAbfahrtAccessibility = res.getString(R.string.accessibility_label_verbindungfrom) + ' ' + verbindungModel.getAbfahrt();
        mAnkunftAccessibility = res.getString(R.string.accessibility_label_verbindungto) + ' ' + verbindungModel.getAnkunft();
        mAbfahrtTimeAccessibility = res.getString(R.string.accessibility_label_departure) + ' ' + verbindungModel.getAbfahrtTime();
        mAnkunftTimeAccessibility = res.getString(R.string.accessibility_label_arrival) + ' ' + verbindungModel.getAnkunftTime();
        // Only the date part of getAbfahrtSollDateTime is used, formatted by formatDate with the
        // same resources.
        mAbfahrtDateAccessibility = res.getString(R.string.accessibility_label_at) + ' ' + DateFormatterKt.formatDate(verbindungModel.getAbfahrtSollDateTime().getDate(), res);
        mDurationAccessibility = res.getString(R.string.accessibility_label_duration) + ' ' + verbindungModel.getDurationAccessibility();
    }

    public String getAbfahrtDateAccessibility() {
        return mAbfahrtDateAccessibility;
    }

    public String getAbfahrtAccessibility() {
        return mAbfahrtAccessibility;
    }

    public String getAnkunftAccessibility() {
        return mAnkunftAccessibility;
    }

    public String getAbfahrtTimeAccessibility() {
        return mAbfahrtTimeAccessibility;
    }

    public String getAnkunftTimeAccessibility() {
        return mAnkunftTimeAccessibility;
    }

    public String getDurationAccessibility() {
        return mDurationAccessibility;
    }

    /**
     * Joins the parts in a fixed order: from-text, space, to-text, comma, departure-time text,
     * space, arrival-time text, comma, date text, comma, duration text. For example: from-part
     * to-part, dep-part arr-part, date-part, duration-part. The result is a String returned as a
     * CharSequence.
     */
    public CharSequence getAccessibilitySummary() {
        return mAbfahrtAccessibility + ' ' + mAnkunftAccessibility + ", " +
                mAbfahrtTimeAccessibility + ' ' + mAnkunftTimeAccessibility + ", " +
                mAbfahrtDateAccessibility + ", " +
                mDurationAccessibility;
    }

}
