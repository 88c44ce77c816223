/*
 * Serializable comparator over Comparable values with two shared instances, NATURAL and
 * REVERSE_NATURAL, whose toString names the ordering each applies.
 */
package com.cyletec;

import java.io.Serializable;

public final class NaturalOrdering extends g1f implements Serializable {
    public static final NaturalOrdering NATURAL = new NaturalOrdering(0);
    public static final NaturalOrdering REVERSE_NATURAL = new NaturalOrdering(1);
    // 0 compares in natural order, any other value in reverse order.
    public final int mode;

    public NaturalOrdering(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        int result;
        Comparable comparable = (Comparable) left;
        Comparable comparable2 = (Comparable) right;
        switch (this.mode) {
            case 0:
                // getClass() acts as a null check here, so a null argument throws
                // NullPointerException before compareTo runs.
                comparable.getClass();
                comparable2.getClass();
                result = comparable.compareTo(comparable2);
                break;
            default:
                comparable.getClass();
                // Reverse mode compares right against left, so compare(1, 2) gives a positive
                // result; identical references return 0 without calling compareTo, and only left
                // goes through the getClass() check.
                result = comparable == comparable2 ? 0 : comparable2.compareTo(comparable);
                break;
        }
        return result;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
