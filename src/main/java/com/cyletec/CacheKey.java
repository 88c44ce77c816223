/*
 * Immutable composite key made of a Scheduler3, a KeyComponent and a tag, compared by value on all
 * three parts. The hash is computed once in the constructor and returned as is, so equal keys must
 * have parts whose own hashes stay fixed after construction.
 */
package com.cyletec;

import java.util.Arrays;

public final class CacheKey {
    public final Scheduler3 first;
    public final int hash;
    public final KeyComponent second;
    public final String tag;

    public CacheKey(Scheduler3 first, KeyComponent second, String tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
        // Arrays.hashCode gives a null element the value 0, so a key with null parts still hashes
        // without throwing.
        this.hash = Arrays.hashCode(new Object[]{first, second, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj != this) {
                if (!(obj instanceof CacheKey)) {
                    return false;
                }
                CacheKey cacheKey = (CacheKey) obj;
                // Intrinsics.areEqual counts two nulls as equal and calls equals otherwise.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.first, cacheKey.first) || !kotlin.jvm.internal.Intrinsics.areEqual(this.second, cacheKey.second) || !kotlin.jvm.internal.Intrinsics.areEqual(this.tag, cacheKey.tag)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
