/*
 * Exposes one shared LazyCache, created at class load around an IntProvider built with 20.
 */
package com.cyletec;

public abstract class DefaultCacheHolder {

    public static final LazyCache cache = new LazyCache(new IntProvider(20));

}
