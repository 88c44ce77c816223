/*
 * Declares two ads settings as static flag objects, built once in the static initializer: a
 * boolean flag given true and a long flag given 200.
 */
package com.cyletec;

public abstract class AdsUrlFlags {

    public static final DecodeJobFactory urlCacheMaxSize;

    public static final DecodeJobFactory separateUrlGenerationEnabled;

    static {
        separateUrlGenerationEnabled = DecodeJobFactory.ofBoolean("gads:separate_url_generation:enabled", true);
        urlCacheMaxSize = DecodeJobFactory.ofLong(200L, "gads:url_cache:max_size");
    }
}
