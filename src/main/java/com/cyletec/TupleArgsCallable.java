/*
 * Adds no behaviour: it passes three values and an int straight to LocationEntry.
 */
package com.cyletec;

public final class TupleArgsCallable extends LocationEntry {
    public TupleArgsCallable(Object obj, Object obj2, Object obj3, int i) {
        super(obj, obj2, obj3, i);
    }
}
