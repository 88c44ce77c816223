/*
 * Abstract set whose size subclasses compute on demand through computeSize; the int constructor
 * ignores its argument.
 */
package com.cyletec;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, ut4 {
    public SizedSet() {
        super();
    }

    public abstract int computeSize();

    @Override
    public final int size() {
        return this.computeSize();
    }

    public SizedSet(int ignored) {
        this();
    }
}
