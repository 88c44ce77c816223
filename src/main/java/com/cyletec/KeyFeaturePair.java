/*
 * Immutable pair of a cache key and a Feature whose equals and hashCode are both built from the
 * two fields, so it can serve as a key in hash maps and sets.
 */
package com.cyletec;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class KeyFeaturePair {
    public final CacheKey key;
    public final Feature feature;

    public KeyFeaturePair(CacheKey cacheKey, Feature feature) {
        this.key = cacheKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is already false for null, so any null or foreign argument returns false
        // before the cast.
        if (other == null || !(other instanceof KeyFeaturePair)) {
            return false;
        }
        KeyFeaturePair that = (KeyFeaturePair)other;
        return (Equality.equal(this.key, that.key) && Equality.equal(this.feature, that.feature));
    }

    @Override
    public final int hashCode() {
        // Hashing the same two fields that equals compares keeps equal pairs on equal hashes.
        Object[] toHash = new Object[]{this.key, this.feature};
        return Arrays.hashCode(toHash);
    }

    @Override
    public final String toString() {
        // The text is built by EventType from the two labelled fields.
        EventType helper = new EventType(this);
        helper.add(this.key, "key");
        helper.add(this.feature, "feature");
        return (helper.toString());
    }
}
