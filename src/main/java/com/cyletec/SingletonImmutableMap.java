/*
 * Read-only Map with exactly one entry, with the key at keyValues[0] and the value at
 * keyValues[1]. size is always 1, lookups compare only against that key, and put, putAll, remove
 * and clear throw UnsupportedOperationException. The key set, entry set and values views are built
 * on first use and cached in transient fields; hashCode shares the entry-set cache with entrySet.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SingletonImmutableMap implements Map, Serializable {
    /**
     * Needs a non-null key and value in slots 0 and 1; get calls equals on the key and getClass on
     * the value, so a null in either slot throws NullPointerException on lookup.
     */
    public final transient Object[] keyValues;

    public transient MapEntrySet keySetCache;

    public transient ImmutableEntrySet2 entrySetCache;

    public transient KeyValueList valuesCache;

    public SingletonImmutableMap(Object[] keyValue) {
        this.keyValues = keyValue;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    /**
     * Relies on the value never being null, so a null from get can only mean the key is absent.
     */
    @Override
    public final boolean containsKey(Object key) {
        return get(key) != null;
    }


    /**
     * Goes through the cached values view, building it on the first call.
     */
    @Override
    public final boolean containsValue(Object value) {
        KeyValueList values = this.valuesCache;

        if (values == null) {
            values = new KeyValueList(1, keyValues);
            this.valuesCache = values;
        }
        return values.contains(value);
    }

    /**
     * A null key returns null without comparing. Example for {a=1}: get("a") returns 1, and
     * get("b") or get(null) returns null.
     */
    @Override
    public final Object get(Object key) {
        final Object value;

        if (key != null) {
            if (keyValues[0].equals(key)) {
                value = keyValues[1];
                value.getClass();
            } else value = null;
        } else value = null;

        if (value == null) return null;

        return value;
    }


    /**
     * Because the stored value is never null, the default is returned exactly when the key is
     * absent.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object value = get(key);

        if (value != null) return value;

        return defaultValue;
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    /**
     * Any Map with an equal entry set counts as equal, for example a HashMap holding the same
     * single entry.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Map)) {
            return false;
        }

        Map that = (Map) object;

        return entrySet().equals(that.entrySet());
    }

    /**
     * Sums the entries' hash codes as the Map contract requires; with one entry the result is that
     * entry's hash.
     */
    @Override
    public final int hashCode() {
        ImmutableEntrySet2 entries = entrySetCache;

        if (entries == null) {
            entries = new ImmutableEntrySet2(this, keyValues);
            entrySetCache = entries;
        }

        Iterator iterator = entries.iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            hash += entry != null ? entry.hashCode() : 0;
        }

        return hash;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    /**
     * The key view is built from the same array on first call and reused afterwards.
     */
    @Override
    public final Set keySet() {
        MapEntrySet generateTableContracts = keySetCache;

        if (generateTableContracts == null) {
            KeyValueList keys = new KeyValueList(0, keyValues);
            return keySetCache = new MapEntrySet(this, keys);
        }

        return generateTableContracts;
    }

    @Override
    public final Set entrySet() {
        ImmutableEntrySet2 resolved = entrySetCache;

        if (resolved == null) {
            resolved = new ImmutableEntrySet2(this, keyValues);
            entrySetCache = resolved;
        }

        return resolved;
    }

    @Override
    public final Collection values() {
        KeyValueList values = valuesCache;

        if (values == null) {
            values = new KeyValueList(1, keyValues);
            valuesCache = values;
        }

        return values;
    }

    @Override
    public final String toString() {
        // Works out to 8, since 1 << 30 is far larger.
        int capacity = (int)Math.min(8L, 1L << 30);
        StringBuilder builder = new StringBuilder(capacity);

        builder.append('{');

        boolean first = true;
        // With a single entry the separator is never added, so {a=1} prints as "{a=1}".
        for (Entry entry : (Iterable<Entry>) entrySet()) {
            if (!first) builder.append(", ");

            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = false;
        }

        builder.append('}');

        return builder.toString();
    }
}
