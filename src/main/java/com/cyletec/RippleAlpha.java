/*
 * Holds no fields, so any two RippleAlpha instances are equal; hashCode mixes fixed floats into
 * one constant and toString prints four fixed alpha values, which keeps both consistent with
 * equals.
 */
package com.cyletec;

public final class RippleAlpha {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.1f) + HashUtils.mixFloat(HashUtils.mixFloat(Float.hashCode(0.16f) * 31, 0.1f, 31), 0.08f, 31);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
