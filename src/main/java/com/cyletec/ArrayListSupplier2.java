/*
 * RxJava Supplier that returns a new, empty ArrayList with the stored initial capacity on every
 * get call.
 */
package com.cyletec;

import java.util.ArrayList;
import io.reactivex.rxjava3.functions.Supplier;

public final class ArrayListSupplier2 implements Supplier
{
    public final int capacity;

    public ArrayListSupplier2(int n) {
        this.capacity = n;
    }

    @Override
    public final Object get() {
        return new ArrayList(capacity);
    }
}
