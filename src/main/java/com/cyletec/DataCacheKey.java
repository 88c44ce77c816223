/*
 * A cache key built from two pv4 keys. Equality, hashing and the digest all combine sourceKey and
 * signature, so two keys match only when both parts match.
 */
package com.cyletec;

import java.security.MessageDigest;

public final class DataCacheKey implements pv4 {
    public final pv4 sourceKey;
    public final pv4 signature;

    public DataCacheKey(pv4 sourceKey, pv4 signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override // com.cyletec.pv4
    public final void a(MessageDigest messageDigest) {
        // The digest receives the sourceKey bytes first and then the signature bytes, so swapping
        // these two calls changes what is hashed.
        this.sourceKey.a(messageDigest);
        this.signature.a(messageDigest);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof DataCacheKey) {
            DataCacheKey dataCacheKey = (DataCacheKey) obj;
            return this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature);
        }
        return false;
    }

    public final int hashCode() {
        // Matches equals. For example, a source hash of 2 and a signature hash of 5 give 2*31+5 =
        // 67.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + "}";
    }
}
