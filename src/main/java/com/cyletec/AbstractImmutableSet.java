/*
 * Gives immutable sets value equality and hashing by the java.util.Set contract, so two sets
 * holding the same elements compare equal whatever their concrete classes.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractImmutableSet extends ImmutableCollectionBase implements Set {
    public transient ImmutableListView cache;

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Set)) {
                return false;
            }
            Set set = (Set) obj;
            try {
                // Equal size plus containment of every element of the other set means equal. If
                // this set's contains rejects a null or a foreign type by throwing, the sets count
                // as unequal.
                if (size() == set.size()) {
                    return containsAll(set);
                }
                return false;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        Iterator it = iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The hash is the sum of element hashes, with null counted as 0, wrapping on overflow.
            // {1, 2} gives 3, the same as any other Set holding those elements.
            if (next != null) {
                i = next.hashCode();
            } else {
                i = 0;
            }
            i2 += i;
        }
        return i2;
    }

    public AbstractImmutableSet(int i) {
        super(i);
    }
}
