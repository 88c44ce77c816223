/*
 * Three toggle states, each paired with the integer value 0, 1 or 2 in declaration order.
 */
package com.cyletec;

public enum ToggleState {
    DEFAULT(0),
    ENABLED(1),
    DISABLED(2);
    
    private final int value;

    ToggleState(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
