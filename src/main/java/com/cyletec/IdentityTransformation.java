/*
 * Pass-through transformation: transform returns the given resource for any size, and writes
 * nothing into the cache key digest.
 */
package com.cyletec;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation2 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override 
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }
}
