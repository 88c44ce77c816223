/*
 * Wraps a raw long with value-based equality and hashing. toString recognises exactly three raw
 * values: 0 prints Unspecified, 4294967296 (1 << 32) prints Sp and 8589934592 (2 << 32) prints Em.
 * Anything else prints Invalid, e.g. 4294967297.
 */
package com.cyletec;

public final class TextUnit2 {
    public final long rawValue;

    public TextUnit2(long rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Plain equality of two raw values; toString uses it to match the three known constants.
     */
    public static final boolean typesEqual(long j, long j2) {
        return j == j2;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextUnit2) {
            long otherValue = ((TextUnit2) other).rawValue;
            if (this.rawValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        long value = this.rawValue;
        if (typesEqual(value, 0L)) {
            return "Unspecified";
        }
        if (typesEqual(value, 4294967296L)) {
            return "Sp";
        }
        if (typesEqual(value, 8589934592L)) {
            return "Em";
        }
        return "Invalid";
    }
}
