/*
 * Wraps a non-null string as a key: two keys are equal when their strings are equal, the hash is
 * the string's hash, and toString gives the string itself.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class StringKey {
    public final String value;

    public StringKey(String value) {
        // A null value throws NullPointerException here, so value is never null afterwards.
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StringKey) {
            String value2 = ((StringKey) other).value;
            if (Intrinsics.areEqual(this.value, value2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
