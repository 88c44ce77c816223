/*
 * Accessibility filter choices, each paired with the string returned by getName. The parameter key
 * is a shared constant, not tied to any single choice.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

public enum AccessibilityFilter {

    SELBSTAENDIG("SELBSTAENDIG"),
    FAHRPERSONAL("FAHRPERSONAL"),
    VORANMELDUNG("VORANMELDUNG"),
    NICHT_MOEGLICH("NICHT_MOEGLICH"),
    KEINE_ANGABEN("KEINE_ANGABEN"),
    ANZEIGEN("ANZEIGEN"),
    KEIN_FILTER("");

    private final String mName;

    public final static String ACCESSIBILITY_PARAMETER_KEY = "barrierefreiheit";

    AccessibilityFilter(String name) {
        this.mName = name;
    }

    public String getName() {
        return mName;
    }
}
