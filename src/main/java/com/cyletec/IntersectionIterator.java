package com.cyletec;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Stand-in written from its callers: iterates the elements of {@code first} that {@code second}
 * also contains, in the order of {@code first} (the iterator of an IntersectionSet).
 */
public final class IntersectionIterator implements Iterator {
    public final IntersectionSet owner;
    public final Set second;
    private final Iterator source;
    private Object nextElement;
    private boolean ready;

    public IntersectionIterator(IntersectionSet owner, Set first, Set second) {
        this.owner = owner;
        this.second = second;
        this.source = first.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object candidate = source.next();
            if (second.contains(candidate)) {
                nextElement = candidate;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        Object result = nextElement;
        nextElement = null;
        return result;
    }
}
