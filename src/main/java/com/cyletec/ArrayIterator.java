/*
 * Walks an ObjectArrayList's backing array and skips null slots. Each moveToNext call either puts
 * the next element in nextValue and sets state 1, or sets state 2 once the end of the array is
 * passed.
 */
package com.cyletec;

public final class ArrayIterator extends BaseIterator {

    public final ObjectArrayList source;
    public int index;

    public ArrayIterator(ObjectArrayList objectArrayList) {
        // Starts one before slot 0, so the first advance examines index 0.
        this.index = -1;
        this.source = objectArrayList;
    }

    // Advances to the next non-null element, or marks the iteration as done.
    @Override
    public final void moveToNext() {
        ObjectArrayList list = this.source;
        int i = this.index;
        do {
            i++;
            this.index = i;
            Object[] objArr = list.elements;
            if (i >= objArr.length) {
                this.state = 2;
                return;
            }
        } while (list.elements[this.index] == null);
        Object value = list.elements[this.index];
        this.nextValue = value;
        this.state = 1;
    }
}
