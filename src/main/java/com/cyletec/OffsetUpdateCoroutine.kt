package com.cyletec

internal suspend fun OffsetController.updateOffset(x: Float, y: Float) {
    // x goes into the high 32 bits, y into the low 32 bits
    val packedOffset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    setOffset(offsetTarget, packedOffset)
}
