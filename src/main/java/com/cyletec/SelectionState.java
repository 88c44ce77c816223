package com.cyletec;

/**
 * Whether the trips picked for a commute restriction can be confirmed: none picked, an allowed
 * number, too many, or no list to pick from.
 */
public enum SelectionState {
    TOO_FEW_SELECTED,
    ENABLED,
    TOO_MANY_SELECTED,
    OTHER_ERROR;

    public final boolean isEnabled() {
        return this == ENABLED;
    }
}
