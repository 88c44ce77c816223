/*
 * Throws IllegalArgumentException carrying the given message, so fail never returns normally.
 */
package com.cyletec;

public abstract class Preconditions {
    public static final void fail(String str) {
        throw new IllegalArgumentException(str);
    }
}
