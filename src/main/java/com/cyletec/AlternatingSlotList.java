/*
 * Read-only list view over a shared array that always has size 1, whatever array is passed,
 * exposing one slot picked by the offset.
 */
package com.cyletec;

public final class AlternatingSlotList extends ReadOnlyList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int size;

    public AlternatingSlotList(int i, Object[] arr) {
        super(1);
        this.array = arr;
        this.offset = i;
        this.size = 1;
    }

    @Override
    public final Object get(int i) {
        DrawableLoader.checkIndex(i, size);
        // Index i maps to slot i * 2 + offset; with size 1 only i = 0 passes checkIndex, so this
        // reads array[offset], and a null slot throws.
        Object obj = array[(i * 2) + offset];
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return size;
    }
}
