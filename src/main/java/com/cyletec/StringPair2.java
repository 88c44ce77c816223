/*
 * Pair of two final strings. The constructor throws NullPointerException if either is null.
 */
package com.cyletec;

public final class StringPair2 {
    public final String first;
    public final String second;

    public StringPair2(String first, String second) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
