/*
 * Supplies a new ArrayList with initial capacity 2 on every get() call; INSTANCE is one shared
 * supplier.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Serializable, ObjectSupplier2 {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    @Override
    public Object get() {
        return new ArrayList(2);
    }
}
