/*
 * Iterable view over one group of a LocationStore, identified by the group's start index, with end
 * compared against the store's version before iterating. Iteration walks the slots after the group
 * index, up to the group index plus the size recorded for that group.
 */
package com.cyletec;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class GroupRange implements GroupMarker, Iterable, KMappedMarker {
    public final LocationStore list;
    public final int start;
    public final int end;

    public GroupRange(LocationStore list, int start, int end) {
        this.list = list;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof GroupRange) && ((GroupRange) other).start == this.start && ((GroupRange) other).end == this.end && ((GroupRange) other).list == this.list;
    }

    @Override
    public final int hashCode() {
        // end is left out of the hash; equal ranges still hash alike because equals also requires
        // the same start and the same list.
        return (this.list.hashCode() * 31) + this.start;
    }

    @Override
    public final Iterator iterator() {
        // end serves as the version snapshot, so any store change after the range was made stops
        // iteration with a concurrent-modification report.
        if (this.list.version != this.end) {
            SlotTableErrors.throwConcurrentModification();
        }
        // For example, start 2 with size 4 stored in groups[13] gives an iterator from 3 to 6.
        int index = this.start;
        this.list.validateGroup(index);
        // Each group occupies five ints; the fourth holds the group's size.
        return new EntryIterator(this.list, index + 1, this.list.groups[(index * 5) + 3] + index);
    }
}
