/*
 * A list view of a PackedEntryMap's entries; each entry is built on request as a
 * SimpleImmutableEntry from the packed array, so no entry objects are stored.
 */
package com.cyletec;

import java.util.AbstractMap;

public final class MapEntryList extends ImmutableListBase {
    public final PackedEntryMap table;

    public MapEntryList(PackedEntryMap set) {
        super(1);
        this.table = set;
    }

    @Override
    public final Object get(int i) {
        PackedEntryMap set = this.table;
        // Indices are checked against entryCount, not against the array length.
        DrawableLoader.checkElementIndex(i, set.entryCount);
        // keys and values are stored alternately
        Object[] entries = set.entries;
        // Entry i sits at slots 2i and 2i+1, so entry 3 reads slots 6 and 7.
        Object key = entries[i + i];
        // getClass() throws a NullPointerException on a null slot, so a null key or value fails
        // here instead of ending up inside an entry.
        key.getClass();
        Object value = entries[i + i + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.table.entryCount;
    }
}
