/*
 * Presents the first length slots of an Object array as a read-only list: get reads one slot by
 * index, size and c report length, and a copies that same prefix into a caller's array.
 */
package com.cyletec;

public final class ArrayBackedImmutableList extends ImmutableListBase {
    public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayBackedImmutableList(int length, Object[] elements) {
        super(2);
        // The array is kept as given, not copied, and f returns it as is, so later writes to it
        // show through; slots at or past length are ignored.
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int a(Object[] destination) {
        // destination must hold at least length slots, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(this.elements, 0, destination, 0, this.length);
        return this.length;
    }

    @Override
    public final Object get(int index) {
        ExecutorFactory.f(index, this.length);
        Object result = this.elements[index];
        // Dereferences the element, so a null slot throws NullPointerException instead of being
        // returned.
        result.getClass();
        return result;
    }

    @Override
    public final int c() {
        return this.length;
    }

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final Object[] f() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
