/*
 * Entry-set view of a CompactImmutableMap: size is the stored count, membership is checked against
 * the map, and iteration, array copying and list views go through h() or EntryListView.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Map;

public final class j1f extends o0f {
    public final transient Object[] entries;
    public final transient CompactImmutableMap map;
    public final transient int count;

    public j1f(CompactImmutableMap map, Object[] entries, int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final ReadOnlyIterator a() {
        return h().listIterator(0);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry belongs only if its value is non-null and equals the map's value for its
            // key, so an entry with a null value is never contained.
            return value != null && value.equals(map.get(key));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return h().listIterator(0);
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final int n(Object[] objArr, int i) {
        return h().n(objArr, i);
    }

    @Override
    public final AbstractImmutableList s() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
