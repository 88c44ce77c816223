package com.cyletec;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * The kinds of IndexedIterator that no file of the set or the build builds (0, 1), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
public class IndexedIteratorLibrary implements Iterator, gt4 {
    public int index;
    public final int mode;
    public final Object source;

    IndexedIteratorLibrary(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    IndexedIteratorLibrary(Object[] array) {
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
            	throw new IllegalArgumentException("kind " + this.mode);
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
            	throw new IllegalArgumentException("kind " + this.mode);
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
            	throw new IllegalArgumentException("kind " + this.mode);
        }
    }
}
