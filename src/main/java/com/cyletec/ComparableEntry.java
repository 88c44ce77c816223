/*
 * A mutable map entry keyed by a Comparable and tied to a MapOwner, which must allow writes before
 * setValue replaces the value. Entries are ordered by key alone. equals and hashCode follow the
 * Map.Entry contract over both key and value, so two entries can compare as 0 and still be
 * unequal.
 */
package com.cyletec;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final MapOwner owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(MapOwner mapOwner, Comparable comparable, Object obj) {
        this.owner = mapOwner;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument is cast, so comparing with anything but a ComparableEntry throws
        // ClassCastException, and a null key on this side throws NullPointerException.
        return this.key.compareTo(((ComparableEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) obj;
            Comparable comparable = this.key;
            if (comparable == null ? entry.getKey() != null : !comparable.equals(entry.getKey())) {
                return false;
            }
            Object obj2 = this.value;
            if (obj2 == null ? entry.getValue() != null : !obj2.equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        // The key hash is XORed with the value hash, with 0 standing for null, so the result
        // matches any other Map.Entry that equals this one.
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        Object obj2;
        // checkMutable runs before the old value is read, so if it throws, the entry keeps its
        // value.
        this.owner.checkMutable();
        obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
