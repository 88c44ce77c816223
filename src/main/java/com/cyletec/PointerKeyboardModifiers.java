/*
 * Value wrapper around a single packed int. Two instances are equal exactly when their packedValue
 * ints match, and hashCode and toString derive only from that int.
 */
package com.cyletec;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public final boolean equals(Object obj) {
        if (!(obj instanceof PointerKeyboardModifiers)) {
            return false;
        }

        if (this.packedValue != ((PointerKeyboardModifiers) obj).packedValue) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so equal values always share a hash.
        return Integer.hashCode(this.packedValue);
    }

    public final String toString() {
        int packedValue = this.packedValue;
        return "PointerKeyboardModifiers(packedValue=" + packedValue + ")";
    }

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }
}
