/*
 * Entry-set view of a one-entry map. Its size is fixed at 1. Membership is checked against the
 * map's own value for the entry's key. Iteration and array copying both go through an indexed list
 * that is built on first use and then cached in the inherited entryCache field.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet2 extends IndexedSetBase {
    public final transient SingletonImmutableMap map;
    public final transient Object[] entries;
    public final transient int entryCount;

    public ImmutableEntrySet2(SingletonImmutableMap singletonImmutableMap, Object[] objArr) {
        super(1);
        this.map = singletonImmutableMap;
        this.entries = objArr;
        this.entryCount = 1;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        IndexedList list = this.entryCache;
        if (list == null) {
            list = new RationalNumber2(this);
            this.entryCache = list;
        }
        return list.copyInto(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry with a null value never matches; otherwise the entry's value must equal what
        // the map holds for that key.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final Iterator iterator() {
        IndexedList list = this.entryCache;
        if (list == null) {
            list = new RationalNumber2(this);
            this.entryCache = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
