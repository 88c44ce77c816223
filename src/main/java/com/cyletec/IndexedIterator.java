/*
 * Walks the child views of a ViewGroup by position, with index as a cursor that next advances and
 * remove steps back; every mode takes the same ViewGroup branch.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public class IndexedIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int index;
    public final int mode;
    public final Object source;

    public IndexedIterator(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    public IndexedIterator(Object[] array) {
        this.mode = 1;
        array.getClass();
        this.source = array;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            default:
                return this.index < ((ViewGroup) this.source).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            default:
                // getChildAt returns null past the last child; index is advanced first, and a null
                // child is passed on to Logger4.indexOutOfBounds.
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
            default:
                ViewGroup viewGroup = (ViewGroup) this.source;
                // Removes the child that next last returned: after next gave child 2 (index 3),
                // index becomes 2 and child 2 is removed, so the former child 3 comes next.
                int i = this.index - 1;
                this.index = i;
                viewGroup.removeViewAt(i);
                return;
        }
    }
}
