/*
 * Immutable hash set backed by two arrays: elements holds the members in iteration order for lists
 * and copies, and table is an open-addressed hash table for lookups. The hash code is stored at
 * construction, not computed again. EMPTY_SET uses one zero-length array for both, so contains
 * returns false at once without probing.
 */
package com.cyletec;

import java.util.Iterator;

public final class ImmutableHashSet extends BaseImmutableSet {
    public static final Object[] EMPTY_ARRAY;

    public static final ImmutableHashSet EMPTY_SET;

    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    /**
     * mask is ANDed with every probe index to keep it inside table.
     */
    public final transient int mask;
    public final transient int size;

    static {
        Object[] arr = new Object[0];
        EMPTY_ARRAY = arr;
        EMPTY_SET = new ImmutableHashSet(0, 0, 0, arr, arr);
    }

    public ImmutableHashSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final boolean contains(Object obj) {
        // null is never a member, and an empty table is rejected up front because masking an index
        // can't make it valid for a zero-length array.
        if (obj == null || table.length == 0) {
            return false;
        }
        int index = TravelUtil.smearedHash(obj);
        // Linear probing over the hash table; the mask keeps the index in range.
        while (true) {
            index &= mask;
            Object element = table[index];
            // An empty slot ends the probe chain. Example: with mask 7 and a smeared hash of 13,
            // probing starts at 13 & 7 = 5, then tries 6 and 7, then 8 & 7 = 0, wrapping to the
            // start.
            if (element == null) {
                return false;
            }
            if (element.equals(obj)) {
                return true;
            }
            index++;
        }
    }

    @Override
    public final int internalArrayOffset() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return size;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // Copies only the first size slots of elements and returns the index just past them;
        // offset 2 with size 3 returns 5.
        System.arraycopy(elements, 0, dst, offset, size);
        return offset + size;
    }

    @Override
    public final BaseImmutableList createAsList() {
        return BaseImmutableList.fromArray(size, elements);
    }

    @Override
    public final int size() {
        return size;
    }
}
