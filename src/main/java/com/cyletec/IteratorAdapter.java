/*
 * Exposes a BitSetIterator built over the given BitSource through the standard Iterator interface,
 * forwarding hasNext and next unchanged.
 */
package com.cyletec;

import java.util.Iterator;

public final class IteratorAdapter implements Iterator {
    public final BitSetIterator iterator;

    public IteratorAdapter(final BitSource source) {
        iterator = new BitSetIterator(source);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }
}
