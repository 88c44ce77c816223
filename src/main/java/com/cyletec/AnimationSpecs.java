/*
 * Builds three shared CachedProvider specs once at class load: fast uses Easings.standard, while
 * medium and slow share one CubicEasing(0.4, 0.6).
 */
package com.cyletec;

public abstract class AnimationSpecs {
    public static final CachedProvider tweenFast;
    public static final CachedProvider tweenMedium;
    public static final CachedProvider tweenSlow;

    static {
        CubicEasing cubicEasing = new CubicEasing(0.4f, 0.6f);
        tweenFast = new CachedProvider(120, 0, Easings.standard);
        tweenMedium = new CachedProvider(150, 0, cubicEasing);
        tweenSlow = new CachedProvider(120, 0, cubicEasing);
    }
}
