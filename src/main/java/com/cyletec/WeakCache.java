/*
 * Holds one shared WeakHashMap whose entries can vanish once their keys become unreachable.
 */
package com.cyletec;

import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final WeakHashMap cache = new WeakHashMap<>();
}
