/*
 * List view over an ImmutableEntrySet whose keys and values sit side by side in one array. It
 * returns each pair as an immutable map entry and takes its size from the backing set.
 */
package com.cyletec;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableListBase {
    public final ImmutableEntrySet backing;

    public ImmutableEntryList(ImmutableEntrySet immutableEntrySet) {
        super(0);
        this.backing = immutableEntrySet;
    }

    @Override
    public final Object get(int index) {
        ImmutableEntrySet backing = this.backing;
        // The index must lie in [0, size); it is checked before the array is read.
        IndexChecks.checkElementIndex(index, backing.size);
        // Keys and values alternate in a single array.
        Object[] keysAndValues = backing.alternatingKeysAndValues;
        // Pair i sits at slots 2i and 2i+1, so index 2 reads slots 4 and 5.
        int keyIndex = index + index;
        Object key = keysAndValues[keyIndex];
        // A null key or value in the backing array throws NullPointerException instead of
        // producing an entry.
        Objects.requireNonNull(key);
        Object value = keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.backing.size;
    }
}
