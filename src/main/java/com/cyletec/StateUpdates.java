package com.cyletec;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Sets the value of a state flow (the third argument is unused), as StringUtils.setFlag does.
 */
public final class StateUpdates {
    private StateUpdates() {
    }

    public static void set(Object value, MutableStateFlow state, Object unused) {
        state.setValue(value);
    }

    public static void put(Object value, MutableStateFlow state, Object unused) {
        state.setValue(value);
    }
}
