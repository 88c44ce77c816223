/*
 * Read-only iterator over a wrapped iterator whose behaviour is fixed by the constructor used. In
 * mode 0 the skipping happens lazily, on the first hasNext or next. count serves as the remaining
 * skip in mode 0 and as the next index in mode 1.
 */
package com.cyletec;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;

// Mode 0 skips the first count elements; mode 1 pairs each element with its running index.
public final class SkipOrIndexIterator implements Iterator, KMappedMarker {
    public final int mode;
    public int count;
    public final Iterator iterator;

    public SkipOrIndexIterator(CountedSequence countedSequence) {
        this.mode = 0;
        this.iterator = countedSequence.source.iterator();
        this.count = countedSequence.count;
    }

    /**
     * count starts at 0, so the first element gets index 0.
     */
    public SkipOrIndexIterator(Iterator it) {
        this.mode = 1;
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        int mode = this.mode;
        Iterator it = this.iterator;
        switch (mode) {
            case 0:
                // Skipping stops early when the source runs out, so skipping 5 of 3 elements
                // leaves hasNext false.
                while (this.count > 0 && it.hasNext()) {
                    it.next();
                    this.count--;
                }
                return it.hasNext();
            default:
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        Iterator it = this.iterator;
        switch (mode) {
            case 0:
                // Repeats the skip so that next works even if hasNext was never called. E.g. count
                // 2 over a, b, c returns c.
                while (this.count > 0 && it.hasNext()) {
                    it.next();
                    this.count--;
                }
                return it.next();
            default:
                int index = this.count;
                this.count = index + 1;
                // After Integer.MAX_VALUE items count wraps negative, and throwIndexOverflow fires
                // instead of a negative index being returned.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                return new IndexedItem(it.next(), index);
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
