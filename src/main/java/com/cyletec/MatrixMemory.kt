package com.cyletec

import java.nio.ByteBuffer

/**
 * Stand-in written from its caller (AnimatedIlluView): the matrix memory helper under its short
 * name. [put] writes a matrix's sixteen values in column order into a buffer; the static [identity] resets a
 * matrix to the identity.
 */
class MatrixMemory {
    /** Puts the sixteen floats of [matrix] at byte [offset] of [buffer] (absolute puts, buffer order). */
    fun put(matrix: Matrix4, offset: Int, buffer: ByteBuffer) {
        val values = floatArrayOf(
            matrix.b, matrix.c, matrix.d, matrix.e,
            matrix.f, matrix.g, matrix.h, matrix.i,
            matrix.j, matrix.k, matrix.l, matrix.m,
            matrix.n, matrix.o, matrix.p, matrix.q
        )
        for (index in values.indices) {
            buffer.putFloat(offset + index * 4, values[index])
        }
    }

    companion object {
        @JvmField
        val INSTANCE: MatrixMemory = MatrixMemory()

        @JvmStatic
        fun identity(matrix: Matrix4) {
            matrix.b = 1f
            matrix.c = 0f
            matrix.d = 0f
            matrix.e = 0f
            matrix.f = 0f
            matrix.g = 1f
            matrix.h = 0f
            matrix.i = 0f
            matrix.j = 0f
            matrix.k = 0f
            matrix.l = 1f
            matrix.m = 0f
            matrix.n = 0f
            matrix.o = 0f
            matrix.p = 0f
            matrix.q = 1f
            matrix.a = 30
        }
    }
}
