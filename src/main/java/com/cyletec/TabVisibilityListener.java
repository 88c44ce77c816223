/*
 * Reacts to a section becoming hidden by telling a SectionPreferencesScreen which section it was.
 * The kind tag picks the section: 0 for trips and tickets, 1 for commute, and any other value for
 * the ride community. A true value changes nothing, and every call returns Unit.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TabVisibilityListener implements Function1 {
    public final int kind;
    public final SectionPreferencesScreen screen;

    public TabVisibilityListener(SectionPreferencesScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SectionPreferencesScreen screen = this.screen;
        // The argument must be a non-null Boolean; null fails on unboxing with
        // NullPointerException, and any other type fails with ClassCastException.
        boolean visible = (Boolean) o;
        switch (kind) {
            case 0:
                {
                    String tag = SectionPreferencesScreen.TAG;
                    if (!visible) {
                        screen.onSectionHidden(ContentSection.TRIPS_AND_TICKETS);
                    }
                    return unit;
                }
            case 1:
                {
                    String tag = SectionPreferencesScreen.TAG;
                    if (!visible) {
                        screen.onSectionHidden(ContentSection.COMMUTE);
                    }
                    return unit;
                }
            default:
                {
                    String tag = SectionPreferencesScreen.TAG;
                    if (!visible) {
                        screen.onSectionHidden(ContentSection.MY_RIDE_COMMUNITY);
                    }
                    return unit;
                }
        }
    }
}
