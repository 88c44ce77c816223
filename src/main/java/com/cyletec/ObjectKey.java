/*
 * Cache key wrapping one non-null object: equality and hash delegate to that object, while the
 * digest is fed from its toString bytes in CacheKey.KEY_CHARSET.
 */
package com.cyletec;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object obj) {
        ExifOrientationKt.checkNotNull(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Only toString feeds the digest, so two objects that are not equal but print the same
        // produce identical digest bytes.
        messageDigest.update(this.object.toString().getBytes(CacheKey.KEY_CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
