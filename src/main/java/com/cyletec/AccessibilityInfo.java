/*
 * Immutable value pairing a required accessibility filter with an optional legend text; equals,
 * hashCode and toString all cover exactly these two fields, so two instances with the same filter
 * and legend count as equal.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityInfo {
    public final AccessibilityFilter accessibilityFilter;
    public final String legend;

    public AccessibilityInfo(AccessibilityFilter accessibilityFilter, String legend) {
        // A null filter throws a NullPointerException here, while a null legend is accepted.
        accessibilityFilter.getClass();
        this.accessibilityFilter = accessibilityFilter;
        this.legend = legend;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessibilityInfo)) {
            return false;
        }
        AccessibilityInfo that = (AccessibilityInfo) o;
        // The filter is compared by identity (!=), not equals(); the legend comparison is
        // null-safe, so two null legends match and hash to the same 0 term.
        if (accessibilityFilter != that.accessibilityFilter) {
            return false;
        }
        return Intrinsics.areEqual(legend, that.legend);
    }

    @Override
    public final int hashCode() {
        int i = accessibilityFilter.hashCode() * 31;
        String str = legend;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityInfo(accessibilityFilter=" + accessibilityFilter + ", legend=" + legend + ")";
    }
}
