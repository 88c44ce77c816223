/*
 * Pairs an int index with a possibly null value, with equality, hashing and a string form over
 * both fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
    public final int index;

    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        Object that;
        if (this == other) {
            return true;
        } else if (!(other instanceof IndexedValue)) {
            return false;
        } else {
            that = other;
            if (this.index != ((IndexedValue) that).index) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, ((IndexedValue) that).value)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: index 2 with a null value hashes to 2 * 31 + 0 = 62.
        return (Integer.hashCode(this.index) * 31) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return
            "IndexedValue(index="
                + this.index
                + ", value="
                + this.value
                + ')'
            ;
    }
}
