/*
 * Iterable identified by a table, an index and a key. equals and hashCode use exactly those three,
 * and each iterator call starts a new a39 over them.
 */
package com.cyletec;

import java.util.Iterator;

public final class KeyedIterable implements p81, Iterable, gt4 {

    public final l09 table;

    public final int index;

    public final a38 key;

    public KeyedIterable(l09 table, int i, u04 owner, a38 key) {
        this.table = table;
        this.index = i;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyedIterable)) {
            return false;
        }
        KeyedIterable keyedIterable = (KeyedIterable) obj;
        // The table is compared by identity and the key with equals; hashCode mixes the same three
        // values, so equal instances hash alike.
        return keyedIterable.index == this.index && keyedIterable.table == this.table && keyedIterable.key.equals(this.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + ((this.table.hashCode() + (this.index * 31)) * 31);
    }

    @Override
    public final Iterator iterator() {
        return new a39(this.table, this.index, null, this.key);
    }
}
