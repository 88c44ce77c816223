/*
 * Walks the set bit indices of source.a in ascending order, returning them boxed through next or
 * as plain ints through nextInt.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.PrimitiveIterator;

public final class BitSetIterator implements Iterator<Integer>, PrimitiveIterator.OfInt {
    public final zc0 bits;
    /**
     * Holds the index to return next, and -1 means no elements remain.
     */
    public int nextIndex;

    public BitSetIterator(zc0 source) {
        this.bits = source;
        // Starts at the first set bit, or at -1 for an empty set, so hasNext is false straight
        // away.
        this.nextIndex = source.a.isEmpty() ? -1 : source.a.nextSetBit(0);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextIndex != -1;
    }

    @Override // java.util.PrimitiveIterator.OfInt, java.util.Iterator
    public final Integer next() {
        return Integer.valueOf(nextInt());
    }

    @Override // java.util.PrimitiveIterator.OfInt
    public final int nextInt() {
        if (hasNext()) {
            int i = this.nextIndex;
            // Looks ahead to the following set bit before returning i, so hasNext stays a simple
            // -1 check; for example, set bits 2 and 5 yield 2, then 5, then stop.
            this.nextIndex = this.bits.a.nextSetBit(i + 1);
            return i;
        }
        Logger4.throwNoSuchElement();
        return 0;
    }
}
