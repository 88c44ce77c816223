/*
 * Iterator that forwards to a delegate, casts each element to String, and does not support
 * removal.
 */
package com.cyletec;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    /**
     * Must be set before use; hasNext and next throw NullPointerException while it is null.
     */
    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element makes this cast throw ClassCastException.
        return (String) this.delegate.next();
    }

    @Override
    public final void remove() {
        // Removal always fails, even where the delegate supports it.
        throw new UnsupportedOperationException();
    }
}
