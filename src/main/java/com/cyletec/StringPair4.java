/*
 * Immutable pair of two strings, with one shared static SingletonHolder built with argument 26.
 */
package com.cyletec;

public final class StringPair4 {
    public static final SingletonHolder CACHE = new SingletonHolder(26);

    public final String first;
    public final String second;

    public StringPair4(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
