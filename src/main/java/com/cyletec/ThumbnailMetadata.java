/*
 * Value object for one thumbnail, keyed only by its presentation time in microseconds.
 */
package com.cyletec;

public final class ThumbnailMetadata implements EventListener3 {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long j) {
        this.presentationTimeUs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only for the exact same class with the same time, so subclass instances never
        // match.
        return obj != null && ThumbnailMetadata.class == obj.getClass() && this.presentationTimeUs == ((ThumbnailMetadata) obj).presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 × 31, so time 0 hashes to 527.
        return Long.hashCode(this.presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        long j = this.presentationTimeUs;
        // 38 is the length of the fixed prefix. For example, time 1000 reserves 42 characters.
        StringBuilder sb = new StringBuilder(String.valueOf(j).length() + 38);
        sb.append("ThumbnailMetadata: presentationTimeUs=");
        sb.append(j);
        return sb.toString();
    }
}
