/*
 * An immutable list backed by an array in which only the first count slots belong to the list. The
 * constructor stores the array without copying it, so the caller must not change the array
 * afterwards.
 */
package com.cyletec;

import java.util.Objects;

public final class ArrayImmutableList extends ImmutableCollection {

    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);

    public final transient Object[] elements;

    public final transient int count;

    /**
     * count may be less than elements.length. For example, with count 2 and a four-slot array,
     * slots 2 and 3 are never read.
     */
    public ArrayImmutableList(int count, Object[] elements) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        Object[] source = this.elements;
        int length = this.count;
        // The destination needs room for count elements from index 0. For example, count 3 copies
        // slots 0 to 2 and returns 3.
        System.arraycopy(source, 0, destination, 0, length);
        return length;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against count, not the array length, so slots past count cannot be
        // reached. A null element within range throws a NullPointerException.
        TicketUtils2.checkIndex(i, this.count);
        Object element = this.elements[i];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
