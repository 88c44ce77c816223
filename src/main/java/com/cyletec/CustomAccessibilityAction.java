/*
 * Pairs an accessibility label with the Kotlin function to run, compared by label text and by
 * action identity.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomAccessibilityAction {

    public final String label;
    public final Function0 action;

    public CustomAccessibilityAction(String label, Function0 action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAccessibilityAction(label=");
        sb.append(this.label);
        sb.append(", action=");
        sb.append(action);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int i = 31;
        // Equals label.hashCode() * 31 + action.hashCode(), which stays consistent with equals
        // because identical actions share a hash.
        return action.hashCode() + (label.hashCode() * i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomAccessibilityAction)) return false;
        CustomAccessibilityAction thatRemindPreferences = (CustomAccessibilityAction) other;
        CustomAccessibilityAction label1 = thatRemindPreferences;
        if (!Intrinsics.areEqual(label, label1.label)) return false;
        // Actions compare by reference, so two separately created lambdas with the same body are
        // different actions.
        if (action != label1.action) return false;
        return true;
    }
}
