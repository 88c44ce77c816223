/*
 * Wraps another Iterable2 with a predicate and an inclusive flag; each iterator() call returns a
 * new FilteringIterator that reads these fields, so filtering happens lazily on every iteration.
 */
package com.cyletec;

import java.util.Iterator;

public final class FilteringIterable implements Iterable2 {
    public final boolean inclusive;
    public final ElementFilter predicate;
    public final Iterable2 sourceIterable;

    public FilteringIterable(Iterable2 iterable2, boolean z, ElementFilter filter) {
        this.sourceIterable = iterable2;
        this.inclusive = z;
        this.predicate = filter;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
