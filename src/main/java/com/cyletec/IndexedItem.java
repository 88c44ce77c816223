/*
 * Immutable pair of an arbitrary value and its int index, with the value passed first.
 */
package com.cyletec;

public final class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
