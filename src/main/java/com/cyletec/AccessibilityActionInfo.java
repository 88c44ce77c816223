/*
 * Value pair of a label and a function object, with final fields; equality and hashing use both
 * fields, and toString prints it as AccessibilityAction(label=..., action=...).
 */
package com.cyletec;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityActionInfo {
    public final String label;
    public final Function action;

    public AccessibilityActionInfo(String label, Function action) {
        super();
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccessibilityActionInfo)) {
            return false;
        }
        AccessibilityActionInfo other = (AccessibilityActionInfo) o;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with null labels still
        // match on that field.
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * labelHash + actionHash, using 0 for a null field so the result agrees with
        // equals; with both fields null the hash is 0.
        return (this.label != null ? this.label.hashCode() : 0) * 31 + (this.action != null ? this.action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
