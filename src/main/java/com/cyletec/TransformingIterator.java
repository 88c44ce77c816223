/*
 * Wraps an iterator and passes each element through the subclass's transform as it is returned,
 * while hasNext and remove go straight to the wrapped iterator.
 */
package com.cyletec;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;

    public TransformingIterator(Iterator delegate) {
        // A null delegate throws here, so the other methods never see one.
        delegate.getClass();
        this.delegate = delegate;
    }

    public abstract Object transform(Object object);

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return transform(delegate.next());
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
