/*
 * Holds a payload chosen by a type code. The list form, built by the capacity constructor,
 * collects single values and spread values into one ArrayList that payload and items share.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class MultiTypeHolder {
    // Selects which of the wrapped behaviours the payload is used for.
    public final int holderType;
    public Object payload;
    public Object items;

    public MultiTypeHolder(Object obj, int i) {
        this.holderType = i;
        this.payload = obj;
    }

    public void add2(Object obj) {
        ((ArrayList) this.payload).add(obj);
    }

    public void addAllSpread(Object obj) {
        ArrayList arrayList = (ArrayList) this.payload;
        // Null adds nothing, and an empty array adds nothing.
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] objArr = (Object[]) obj;
                if (objArr.length > 0) {
                    // Grows the list once before copying. For example, 3 array elements added to a
                    // list of size 2 reserve capacity 5.
                    arrayList.ensureCapacity(arrayList.size() + objArr.length);
                    Collections.addAll(arrayList, objArr);
                    return;
                }
                return;
            }
            // Collections are checked before Iterable so they take the bulk addAll path.
            if (obj instanceof Collection) {
                arrayList.addAll((Collection) obj);
                return;
            }
            if (obj instanceof Iterable) {
                Iterator it = ((Iterable) obj).iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                return;
            }
            // Any other type throws, including primitive arrays such as int[], because they are
            // not Object[].
            if (!(obj instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread ".concat(String.valueOf(obj.getClass())));
            }
            Iterator it2 = (Iterator) obj;
            while (it2.hasNext()) {
                arrayList.add(it2.next());
            }
        }
    }

    /**
     * The type code is fixed at 1. Items refers to the same list as payload, so additions appear
     * in both.
     */
    public MultiTypeHolder(int i) {
        this.holderType = 1;
        this.payload = new ArrayList(i);
        this.items = this.payload;
    }

    public void add(Object obj) {
        add2(obj);
    }

    public void addSpread(Object obj) {
        addAllSpread(obj);
    }
}
