/*
 * Singleton comparator using each value's own compareTo; a non-Comparable first argument throws
 * ClassCastException.
 */
package com.cyletec;

import java.util.Comparator;

public enum NaturalOrder implements Comparator {
    INSTANCE;

    @Override
    public int compare(Object comparable, Object comparable2) {
        return ((Comparable) comparable).compareTo(comparable2);
    }
}
