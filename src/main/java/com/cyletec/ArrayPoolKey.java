/*
 * A lookup key for pooled arrays that identifies an array by its element class and its size.
 * equals and hashCode use only those two fields, so two keys describing the same kind of array
 * match in hash lookups.
 */
package com.cyletec;

/**
 * 数组资源池key
 */
public final class ArrayPoolKey implements gc7 {

    public final StrategyHolder pool;
    /**
     * size and arrayClass are mutable and feed hashCode, so only change them while the key is not
     * held in a hash-based collection.
     */
    public int size;
    public Class arrayClass;

    public ArrayPoolKey(StrategyHolder pool) {
        this.pool = pool;
    }

    @Override
    public final void a() {
        pool.i0(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ArrayPoolKey) {
            ArrayPoolKey other = (ArrayPoolKey) o;
            return size == other.size
                && arrayClass == other.arrayClass;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = size;
        // A null class contributes 0, so size 4 with no class hashes to 4.
        result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Key{size=" + size + "array=" + arrayClass + "}";
    }
}
