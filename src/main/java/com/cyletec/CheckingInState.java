/*
 * Singleton UI state for a check-in that is in progress, built with a please-wait accessibility
 * text; any two instances are equal because of their type alone.
 */
package com.cyletec;

import java.util.List;

public final class CheckingInState extends CheckInUiState {
    public static final CheckingInState INSTANCE = new CheckingInState(true, true, false, CheckBoxBinding.textListOf(StringResourceIds4.accessibility_easyride_check_in_please_wait));

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CheckingInState);
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which depends only on the type, so equal instances
        // always hash alike.
        return 1167061004;
    }

    @Override
    public String toString() {
        return "CheckingIn";
    }

    public CheckingInState(boolean first, boolean second, boolean third, List texts) {
        super(first, second, third, texts);
    }
}
