/*
 * Holds one shared IndexedFunction, built with index 17.
 */
package com.cyletec;

public final class Defaults9 {
    public static final IndexedFunction DEFAULT = new IndexedFunction(17);
}
