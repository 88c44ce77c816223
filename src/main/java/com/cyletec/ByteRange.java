/*
 * Immutable pair of non-negative long bounds with value equality. The constructor checks only that
 * neither bound is negative, so start may exceed end, as MAX_START (start Long.MAX_VALUE, end 0)
 * shows.
 */
package com.cyletec;

public final class ByteRange {
    
    public final long end;
    
    public final long start;
    
    public static final ByteRange MAX_START = new ByteRange(Long.MAX_VALUE, 0);
    
    public static final ByteRange ZERO = new ByteRange(0, 0);

    static {
        new ByteRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new ByteRange(0, Long.MAX_VALUE);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class<?> cls = obj.getClass();
                // Requires the exact runtime class rather than an instanceof match.
                if (ByteRange.class == cls) {
                    ByteRange byteRange = (ByteRange) obj;
                    if (start == byteRange.start && end == byteRange.end) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
    
    @Override
    public final int hashCode() {
        // Each long is cast to its low 32 bits before mixing, so start 1 and end 2 hash to 33, and
        // bounds that differ only above bit 31 collide.
        return ((int) start) * 31 + ((int) end);
    }
    
    public ByteRange(long start, long end) {
        // Both bounds are checked before either field is assigned.
        CoroutineLauncher.checkState(start >= 0);
        CoroutineLauncher.checkState(end >= 0);
        this.start = start;
        this.end = end;
    }
}
