/*
 * Immutable name/value pair with a "key: value" string form and value equality that compares
 * Object arrays by content.
 */
package com.cyletec;

import java.util.Arrays;

public class KeyValue {

    public final String key;
    public final Object value;

    @Override
    public final String toString() {
        return String.format("%s: %s", this.key, this.value);
    }

    public KeyValue(final String key, final Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            // Requires an exact class match, so a subclass instance never equals a plain KeyValue.
            // A null key throws NullPointerException here and in hashCode.
            if (o != null && getClass() == o.getClass()) {
                KeyValue oValue = (KeyValue)o;
                if (key.equals(oValue.key)) {
                    if (this.value != null) {
                        // Object arrays compare deeply, so two separate String[]{"a"} values are
                        // equal. Primitive arrays such as int[] are not Object[] and fall through
                        // to equals, which compares them by identity.
                        if (this.value instanceof Object[]) {
                            return oValue.value instanceof Object[]
                                    && Arrays.deepEquals((Object[])this.value, (Object[])oValue.value);
                        }
                        return this.value.equals(oValue.value);
                    }
                    return oValue.value == null;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode() * 31;
        // Mirrors equals, so arrays that are equal by content give the same hash.
        if (this.value instanceof Object[]) {
            return result + Arrays.deepHashCode((Object[])this.value);
        }
        return result + (this.value != null ? this.value.hashCode() : 0);
    }
}
