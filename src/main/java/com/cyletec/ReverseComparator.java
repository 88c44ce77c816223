/*
 * Comparator that reverses NaturalOrdering by swapping its arguments. Every instance equals every
 * other, and the hash is the negated NaturalOrdering hash.
 */
package com.cyletec;

import java.io.Serializable;

/**
 * Reverses the natural ordering.
 */
public final class ReverseComparator extends OrderingBase implements Serializable {
    public ReverseComparator() {
        super(0);
    }

    @Override
    public final int compare(Object left, Object right) {
        return NaturalOrdering.INSTANCE.compare(right, left);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseComparator) {
            // This compares NaturalOrdering with itself, so any ReverseComparator counts as equal.
            return NaturalOrdering.INSTANCE.equals(NaturalOrdering.INSTANCE);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -NaturalOrdering.INSTANCE.hashCode();
    }

    @Override
    public final String toString() {
        return NaturalOrdering.INSTANCE.toString().concat(".reverse()");
    }

}
