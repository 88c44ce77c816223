/*
 * Wraps a removed list entry; for example, toString gives Removed[null] when item is null.
 */
package com.cyletec;

public final class RemovedItem {
    public final ListEntry item;

    public RemovedItem(ListEntry item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
