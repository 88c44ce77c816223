package com.cyletec;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Mode 0 walks a ReadOnlyList, 1 an array, and any other value a ViewGroup's children.
 */
public class IndexedIterator implements Iterator, gt4 {
    public int index;
    public final int mode;
    public final Object source;

    public IndexedIterator(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    public IndexedIterator(Object[] array) {
        this.mode = 1;
        // Throws NullPointerException for a null array.
        array.getClass();
        this.source = array;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.index < ((ReadOnlyList) this.source).getSize();
            case 1:
                return this.index < ((Object[]) this.source).length;
            default:
                return this.index < ((ViewGroup) this.source).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    int i = this.index;
                    this.index = i + 1;
                    return ((ReadOnlyList) this.source).get(i);
                }
                ServiceCallDispatcher.noSuchElement();
                return null;
            case 1:
                try {
                    int i2 = this.index;
                    this.index = i2 + 1;
                    return ((Object[]) this.source)[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so that index stays at the array length after a failed
                    // call.
                    this.index--;
                    Assertions.noSuchElement(e.getMessage());
                    return null;
                }
            default:
                // getChildAt returns null past the last child. That is reported below, after index
                // has already moved on.
                View childAt = ((ViewGroup) this.source).getChildAt(this.index);
                this.index++;
                if (childAt == null) {
                    Logger4.indexOutOfBounds();
                }
                return childAt;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                ViewGroup viewGroup = (ViewGroup) this.source;
                // Steps back so the child that moves into the removed position is returned by the
                // next call to next(). Only valid after next().
                int i = this.index - 1;
                this.index = i;
                viewGroup.removeViewAt(i);
                return;
        }
    }
}
