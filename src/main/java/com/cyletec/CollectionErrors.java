package com.cyletec;

import java.util.NoSuchElementException;

/**
 * Stand-in written from its callers (iterators whose next() runs past the last element).
 */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
