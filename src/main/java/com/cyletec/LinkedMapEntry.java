/*
 * Immutable key–value pair that also carries next and previous links, so entries can be chained
 * into a doubly linked list while still being handed out as Map.Entry objects.
 */
package com.cyletec;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
    public final Object key;
    /**
     * The two links are the only mutable state; key and value are fixed at construction.
     */
    public LinkedMapEntry next;
    public LinkedMapEntry previous;
    public final Object value;

    public LinkedMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkedMapEntry)) {
            return false;
        }
        LinkedMapEntry linkedMapEntry = (LinkedMapEntry) other;
        // Key and value must both be non-null; a null in either one throws NullPointerException
        // here and in hashCode.
        return this.key.equals(linkedMapEntry.key) && this.value.equals(linkedMapEntry.value);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // XOR of the two hashes, the formula Map.Entry uses for a non-null key and value.
        return this.value.hashCode() ^ this.key.hashCode();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        // Always throws, so the stored value can never change.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
