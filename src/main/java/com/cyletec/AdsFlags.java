/*
 * Declares one long-valued flag, keyed by a renderer-limit name, whose default is 0.
 */
package com.cyletec;

public abstract class AdsFlags {
    public static final DecodeJobFactory MAX_RENDERERS = DecodeJobFactory.longFlag(0L, "gads:parallel_rendering:max_renderers");
}
