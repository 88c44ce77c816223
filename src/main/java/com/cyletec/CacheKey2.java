/*
 * Wraps a CacheRequest with a string key built once from the class name and the request's primary
 * and secondary keys. Equality and hashing use only that string.
 */
package com.cyletec;

public final class CacheKey2 {
    public final String cacheKey;
    public final CacheRequest request;

    public CacheKey2(CacheRequest request) {
        this.request = request;
        // Example: primary key 42 and secondary key x give "com.cyletec.CacheKey2-42-x".
        this.cacheKey = CacheKey2.class.getName() + "-" + request.primaryKey() + "-" + request.secondaryKey();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey2) {
            // Two keys built from different request objects are equal whenever their key strings
            // match.
            return this.cacheKey.equals(((CacheKey2) obj).cacheKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cacheKey.hashCode();
    }

    @Override
    public final String toString() {
        return Utils.concat4(TypeTokens.factory.classOf(CacheKey2.class).getSimpleName(), "(cacheKey=", this.cacheKey, ")");
    }
}
