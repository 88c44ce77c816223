/*
 * Wraps a SparseBooleanArray so equality and hashing delegate to the array's own equals and
 * hashCode.
 */
package com.cyletec;

import android.util.SparseBooleanArray;

public final class SparseBooleanKeys {
    public final SparseBooleanArray keys;

    public SparseBooleanKeys(SparseBooleanArray keys) {
        this.keys = keys;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBooleanKeys)) {
            return false;
        }
        return this.keys.equals(((SparseBooleanKeys) obj).keys);
    }

    public final int getKeyAt(int index) {
        SparseBooleanArray array = this.keys;
        // Checks index against 0..size-1 before keyAt, which returns keys in ascending order; with
        // keys 3 and 7, index 0 gives 3.
        CoroutineLauncher.checkElementIndex(index, array.size());
        return array.keyAt(index);
    }

    @Override
    public int hashCode() {
        return this.keys.hashCode();
    }
}
