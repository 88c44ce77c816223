/*
 * Exposes a hash-based ScatterSetStorage as a java.util.Set. Both fields refer to the same
 * storage: queries read original, while add, remove, clear and the bulk operations change table,
 * so every change is seen at once through the view. addAll and removeAll work on the storage
 * arrays directly: addAll appends to an insertion-order list kept in links, and removeAll probes
 * the metadata itself before calling removeElementAt.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ScatterSetView implements ScatterSetMarker, Set, MutableCollectionMarker {
    public final ScatterSetStorage original;
    public final ScatterSetStorage table;

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    public ScatterSetView(ScatterSetStorage original) {
        original.getClass();
        this.original = original;
        this.table = original;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object element) {
        return this.table.add(element);
    }

    @Override // java.util.Set
    public final boolean addAll(Collection elements) {
        elements.getClass();
        Iterable iterable = (Iterable) elements;
        ScatterSetStorage table = this.table;
        table.getClass();
        int previousSize = table.size;
        // Insert each element and link it after the current tail.
        for (Object element : iterable) {
            if (table.contains(element)) {
                continue;
            }
            int index = table.findInsertIndex(element);
            table.elements[index] = element;
            long[] links = table.links;
            int tail = table.tail;
            // Each link packs the previous index in bits 0-30 and the next index in bits 31-61,
            // with 0x7fffffff meaning none. The new entry gets the old tail as previous and none
            // as next.
            links[index] = tail & 0x7fffffffL | 0x3fffffff80000000L;
            // A tail of Integer.MAX_VALUE means the list is empty. Otherwise the old tail keeps
            // its previous index and top two bits, and its next index is replaced by the new one.
            // When the list was empty, the new index also becomes head.
            if (tail != Integer.MAX_VALUE) {
                links[tail] = (index & 0x7fffffffL) << 31 | links[tail] & 0xc00000007fffffffL;
            }
            table.tail = index;
            if (table.head == Integer.MAX_VALUE) {
                table.head = index;
            }
        }
        // The result is true only if at least one element was inserted, judged by comparing the
        // storage size before and after.
        return previousSize != table.size;
    }

    @Override // java.util.Set
    public final void clear() {
        this.table.clear();
    }

    @Override // java.util.Set
    public final boolean contains(Object element) {
        return this.original.contains(element);
    }

    @Override // java.util.Set
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!this.original.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two views are equal only if both are exactly ScatterSetView and wrap equal storages, so a
     * view never equals another Set type holding the same elements.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            return other != null && ScatterSetView.class == other.getClass() && Intrinsics.areEqual(this.original, ((ScatterSetView) other).original);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.original.hashCode();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.original.size == 0;
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ScatterSetIterator(this);
    }

    @Override // java.util.Set
    public final boolean remove(Object element) {
        return this.table.remove(element);
    }

    @Override // java.util.Set
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        Iterable iterable = (Iterable) elements;
        ScatterSetStorage table = this.table;
        table.getClass();
        int previousSize = table.size;
        Iterator iterator = iterable.iterator();
        // Probe the hash table group by group and remove each matching element.
        outer:
        while (true) {
            boolean hasNext = iterator.hasNext();
            int probeOffset = 0;
            if (!hasNext) {
                break;
            }
            Object element = iterator.next();
            // A null element hashes as 0. The multiplied hash is XORed with itself shifted left by
            // 16; its low 7 bits become the tag compared against metadata bytes, and the remaining
            // bits, masked, pick the starting slot.
            int hash = (element != null ? element.hashCode() : 0) * -862048943;
            int spread = hash ^ hash << 16;
            int hashLow = spread & 0x7f;
            int mask = table.mask;
            int probe = spread >>> 7 & mask;
            while (true) {
                long[] metadata = table.metadata;
                int wordIndex = probe >> 3;
                int shift = (probe & 7) << 3;
                long low = metadata[wordIndex] >>> shift;
                // Eight metadata bytes starting at probe are read across two words. -(long)shift
                // >> 63 is all ones only when shift > 0, which masks off the second word when the
                // probe is aligned, since a Java shift by 64 would leave that word unchanged.
                long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
                long matches = hashLow * 72340172838076673L ^ group;
                long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
                while (true) {
                    int index;
                    if (candidates != 0L) {
                        // Each candidate byte is confirmed with equals; on a false match its
                        // lowest set bit is cleared and the next candidate is tried.
                        index = (Long.numberOfTrailingZeros(candidates) >> 3) + probe & mask;
                        if (!Intrinsics.areEqual(table.elements[index], element)) {
                            candidates &= candidates - 1L;
                            continue;
                        }
                    } else {
                        // If no byte of the group passes this test, the search continues with a
                        // growing step: from p it visits p+8, p+24, p+48 and so on, wrapping by
                        // mask. Otherwise the element is absent and index is -1.
                        if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                            probeOffset += 8;
                            probe = probe + probeOffset & mask;
                            break;
                        }
                        index = -1;
                    }
                    if (index >= 0) {
                        table.removeElementAt(index);
                    }
                    continue outer;
                }
            }
        }
        return previousSize != table.size;
    }

    @Override // java.util.Set
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        return this.table.retainAllFrom(elements);
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.original.size;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        array.getClass();
        return CollectionArrays.toArray(this, array);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.original.toString();
    }
}
