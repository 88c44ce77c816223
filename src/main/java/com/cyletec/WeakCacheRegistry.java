/*
 * Shares one static WeakHashMap whose entries can be dropped once nothing else strongly holds
 * their keys.
 */
package com.cyletec;

import java.util.WeakHashMap;

public final class WeakCacheRegistry {
    public static final WeakCacheRegistry INSTANCE = new WeakCacheRegistry();
    public static final WeakHashMap cache = new WeakHashMap();
}
