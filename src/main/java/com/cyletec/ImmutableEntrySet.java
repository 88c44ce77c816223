/*
 * Read-only entry-set view over an EntryMap, whose entries sit in a flat array with a known size.
 * Iteration and copying go through an ImmutableEntryList that is built on first use and kept in
 * the inherited cache field. Membership is checked against the map itself, not against the array.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends AbstractImmutableSet {
    public final transient EntryMap map;
    public final transient Object[] entries;
    public final transient int size;

    public ImmutableEntrySet(EntryMap map, Object[] entries, int size) {
        super(0);
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // The list is created once and stored in cache, and iterator reuses the same instance.
        IndexedImmutableList list = this.cache;
        if (list == null) {
            list = new ImmutableEntryList(this);
            this.cache = list;
        }
        return list.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // A null value never matches, so an entry whose value is null is reported absent even when
        // its key exists.
        if (value == null || !value.equals(this.map.get(key))) {
            return false;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        IndexedImmutableList list = this.cache;
        if (list == null) {
            list = new ImmutableEntryList(this);
            this.cache = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
