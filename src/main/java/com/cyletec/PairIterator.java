/*
 * Iterator over a CompactMap whose backing array stores each key followed by its value, yielding
 * one entry for every two slots.
 */
package com.cyletec;

public final class PairIterator extends ArrayIteratorBase {

    public final CompactMap owner;

    @Override
    public Object next() {
        int index = this.index;
        // The index moves past both slots before they are read; from index 4 it reads key 4 and
        // value 5 and leaves 6.
        this.index = index + 2;
        // entries are stored as alternating key/value slots
        Object[] entries = this.entries;
        Object key = entries[index];
        Object value = entries[index + 1];
        CompactMap owner = this.owner;
        return new CompactMapEntry(owner, key, value);
    }

    public PairIterator(CompactMap owner) {
        this.owner = owner;
    }
}
