/*
 * Holds one shared ObjectHashSet, constructed with argument 0, as DEFAULT_ZERO.
 */
package com.cyletec;

public abstract class Constants3 {
    public static final ObjectHashSet DEFAULT_ZERO = new ObjectHashSet(0);
}
