/*
 * Read-only ListIterator over an ImmutableCollection, with a cursor that stays between 0 and size.
 * next returns the element at the cursor and then moves past it. previous moves back first and
 * then returns that element, so alternating the two calls returns the same element. add and set
 * always throw UnsupportedOperationException.
 */
package com.cyletec;

import java.util.ListIterator;

public final class ListItr extends IteratorBase implements ListIterator {
    public final ImmutableCollection list;
    public int position;
    public final int size;

    public ListItr(ImmutableCollection immutableCollection, int i) {
        super(2);
        int size2 = immutableCollection.size();
        // A start index equal to size is allowed and places the cursor after the last element;
        // anything outside 0..size is raised as a bounds error.
        if (i < 0 || i > size2) {
            BoundsErrors.raise(TicketUtils2.badSizeMessage(i, size2, "index"));
            throw null;
        }
        // Size is read once, and hasNext compares against this stored value.
        this.size = size2;
        this.position = i;
        this.list = immutableCollection;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        if (this.position < this.size) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        if (this.position > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return elementAt(i);
        }
        // Past the end, IterationErrors.noSuchElement is called instead of returning an element.
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return elementAt(i);
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, e.g. a new iterator at index 0.
        return this.position - 1;
    }
}
