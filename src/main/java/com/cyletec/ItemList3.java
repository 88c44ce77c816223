/*
 * Abstract iterable, indexed item list; subclasses supply iteration, size, reads and replacement
 * of a slot.
 */
package com.cyletec;

import java.util.Iterator;

public abstract class ItemList3 implements Iterable, gt4 {
    @Override
    public abstract Iterator iterator();

    public abstract Object get(int i);

    public abstract int size();

    public abstract void set(int i, IdWrapper idWrapper);
}
