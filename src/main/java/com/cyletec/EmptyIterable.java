/*
 * Iterable whose iterator() always returns the one shared NoElementsIterator.INSTANCE.
 */
package com.cyletec;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
