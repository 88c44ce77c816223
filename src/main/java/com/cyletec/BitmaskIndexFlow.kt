package com.cyletec

class BitmaskIndexFlow(private val set: LongBitSet) {
    // Yields the explicit values first, then every set bit of the low and high words offset from the base index.
    suspend fun SequenceScope<Long>.collectIndices() {
        // Explicit values come first, in their own order, and are not deduplicated against the set
        // bits.
        val extras = set.extraWords
        if (extras != null) {
            for (provided in extras) {
                yield(provided)
            }
        }
        val low = set.lowWord
        val baseIndex = set.base
        if (low != 0L) {
            for (bit in 0 until 64) {
                if (low and (1L shl bit) != 0L) {
                    yield(baseIndex + bit)
                }
            }
        }
        val high = set.highWord
        if (high != 0L) {
            for (bit in 0 until 64) {
                if (high and (1L shl bit) != 0L) {
                    // High word bit n maps to baseIndex + 64 + n; with base 100, bit 3 yields 167.
                    yield(baseIndex + bit + 64)
                }
            }
        }
    }
}
