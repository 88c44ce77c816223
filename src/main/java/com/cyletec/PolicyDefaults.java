/*
 * One shared CachedProvider spec, built from 15, 0 and Easing2.b when the class loads.
 */
package com.cyletec;

public abstract class PolicyDefaults {
    public static final CachedProvider DEFAULT_SPEC = new CachedProvider(15, 0, Easing2.b);
}
