package com.cyletec

/**
 * A width x height matrix of bits. Each row is packed into [stride] ints, and bit i of an int is
 * column int * 32 + i.
 */
class ScaledMatrix(val width: Int, val height: Int) {
    val stride: Int = (width + 31) / 32
    val bits: IntArray = IntArray(stride * height)

    fun get(x: Int, y: Int): Boolean = (bits[y * stride + x / 32] ushr (x and 31)) and 1 != 0

    /** Sets the bit at column [x], row [y] (BitMatrixUtils draws the finder patterns with it). */
    fun set(x: Int, y: Int) {
        bits[y * stride + x / 32] = bits[y * stride + x / 32] or (1 shl (x and 31))
    }

    fun fill(left: Int, top: Int, width: Int, height: Int) {
        for (y in top until top + height) {
            val offset = y * stride
            for (x in left until left + width) {
                bits[offset + x / 32] = bits[offset + x / 32] or (1 shl (x and 31))
            }
        }
    }
}
