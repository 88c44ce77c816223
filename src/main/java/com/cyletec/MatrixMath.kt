package com.cyletec

/**
 * The fused multiply-add step of the matrix math in the animated illustration: x * y + z (JOML's
 * Math.fma without hardware FMA).
 */
object MatrixMath {
    @JvmStatic
    fun fma(x: Float, y: Float, z: Float): Float = x * y + z
}
