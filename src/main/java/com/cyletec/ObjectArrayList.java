package com.cyletec;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.collections.ArraysKt;

/**
 * Sparse list filled by index, where count tracks how many slots hold a value rather than the
 * highest index used.
 */
public final class ObjectArrayList extends ItemList3 {

    public Object[] elements;
    public int count;

    @Override // com.cyletec.ItemList3
    public final int size() {
        return count;
    }

    @Override // com.cyletec.ItemList3
    public final void set(int i, IdWrapper idWrapper) {
        Object[] objArr = elements;
        // Grows once by doubling, so i must stay below twice the current length; with length 4,
        // set(5) yields length 8.
        if (objArr.length <= i) {
            elements = Arrays.copyOf(objArr, objArr.length * 2);
        }
        Object[] objArr2 = elements;
        // Only filling an empty slot raises count; overwriting a filled one keeps it.
        if (objArr2[i] == null) {
            count++;
        }
        objArr2[i] = idWrapper;
    }

    @Override // com.cyletec.ItemList3
    public final Object get(int i) {
        // Out-of-range or empty slots give null.
        return ArraysKt.getOrNull(elements, i);
    }

    @Override // com.cyletec.ItemList3, java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayIterator(this);
    }
}
