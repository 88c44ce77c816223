/*
 * Each helper tries the newer EdgeEffect call and catches Throwable, so a method missing on an
 * older platform, which is raised as an Error, falls back instead of crashing.
 */
package com.cyletec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Helpers for {@link EdgeEffect} calls that fall back when the newer API is unavailable.
 */
public abstract class EdgeEffectCompat {
    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable ignored) {
            return 0;
        }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable ignored) {
            // The pull is still applied, but 0 is returned as the consumed distance.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0;
        }
    }

    public static EdgeEffect create(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable ignored) {
            // The fallback drops attrs.
            return new EdgeEffect(context);
        }
    }
}
