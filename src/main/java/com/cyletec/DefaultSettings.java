/*
 * Keeps one LazyValue, created once at class load from IndexedFactory(25).
 */
package com.cyletec;

public abstract class DefaultSettings {
    public static final LazyValue instance;

    static {
        IndexedFactory factory = new IndexedFactory(25);
        instance = new LazyValue(factory);
    }
}
