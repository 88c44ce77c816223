/*
 * Read-only iterator that walks the groups of a GroupTable from a start index up to a bound and
 * yields one GroupEntry per group. It records the table's version when created, fails at once if a
 * writer is active, and fails on next() if the version has changed since.
 */
package com.cyletec;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EntryIterator implements Iterator, KMappedMarker {
    public final GroupTable map;

    public final int size;

    public int index;

    public final int expectedModCountIn;

    public EntryIterator(GroupTable map, int index, int size) {
        this.map = map;
        this.size = size;
        this.index = index;
        // Each entry receives this same snapshot, so entries can also detect later changes to the
        // table.
        this.expectedModCountIn = map.version;
        if (map.writerActive) {
            TableErrors.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        // The iterator ends only once index reaches or passes size; one step can jump beyond size
        // when a group is larger than the space left.
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (this.map.version != this.expectedModCountIn) {
            TableErrors.throwConcurrentModification();
        }
        int current = this.index;
        // Each group takes five ints; the fourth holds the group's size.
        this.index = this.map.groups[(current * 5) + 3] + current;
        // Jumping by the group size means a group at index 4 with size 3 moves index to 7, so the
        // slots that group spans are never visited on their own.
        return new GroupEntry(this.map, current, this.expectedModCountIn);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
