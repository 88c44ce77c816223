/*
 * Holds two ints and a FloatMapper, builds a new zzf from them on each createPipeline call, and
 * compares all three fields in equals and hashCode.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class CachedProvider implements ServiceContract {
    public final int first;
    public final int second;
    public final FloatMapper codec;

    public CachedProvider(int first, int second, FloatMapper codec) {
        this.first = first;
        this.second = second;
        this.codec = codec;
    }

    @Override
    public final aia createPipeline(d66 spans) {
        // The d66 argument is ignored; the pipeline depends only on the stored fields.
        return new zzf(this.first, this.second, this.codec);
    }

    public final boolean equals(Object other) {
        if (other instanceof CachedProvider) {
            CachedProvider otherSpec = (CachedProvider) other;
            if (otherSpec.first == this.first && otherSpec.second == this.second && Intrinsics.areEqual(otherSpec.codec, this.codec)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int result = this.first;
        // Example: with first 15 and second 0 the hash is (codec hash + 465) * 31; a null codec
        // throws NullPointerException here.
        return (this.codec.hashCode() + result * 31) * 31 + this.second;
    }
}
