/*
 * Four focus states with three derived checks: every state except Inactive has focus, Active and
 * Captured count as focused, and only Captured is captured.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * This check and isFocused differ only for ActiveParent, which returns true here and false
     * from isFocused.
     */
    public boolean getHasFocus() {
        FocusState state = this;
        switch (state) {
            case Captured:
            case Active:
            case ActiveParent:
                return true;
            case Inactive:
                return false;
            // Every constant has its own case, so the default branch is never taken; it exists
            // only so the method ends in a return.
            default:
                Assertions.unreachable();
                return false;
        }
    }

    public boolean isCaptured() {
        FocusState state = this;
        switch (state) {
            case Captured:
                return true;
            case Active:
            case ActiveParent:
            case Inactive:
                return false;
            default:
                Assertions.unreachable();
                return false;
        }
    }

    public boolean isFocused() {
        FocusState state = this;
        switch (state) {
            case Captured:
            case Active:
                return true;
            case ActiveParent:
            case Inactive:
                return false;
            default:
                Assertions.unreachable();
                return false;
        }
    }
}
