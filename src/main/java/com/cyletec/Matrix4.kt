package com.cyletec

/**
 * Stand-in written from its caller (AnimatedIlluView): a 4x4 float matrix under its short name.
 * [a] holds the property bits (1 perspective, 2 affine, 4 identity, 8 translation, 16
 * orthonormal); [b] to [q] are m00 m01 m02 m03 m10 m11 m12 m13 m20 m21 m22 m23 m30 m31 m32 m33.
 * A new matrix is the identity.
 */
class Matrix4 {
    @JvmField var a: Int = 30
    @JvmField var b: Float = 1f
    @JvmField var c: Float = 0f
    @JvmField var d: Float = 0f
    @JvmField var e: Float = 0f
    @JvmField var f: Float = 0f
    @JvmField var g: Float = 1f
    @JvmField var h: Float = 0f
    @JvmField var i: Float = 0f
    @JvmField var j: Float = 0f
    @JvmField var k: Float = 0f
    @JvmField var l: Float = 1f
    @JvmField var m: Float = 0f
    @JvmField var n: Float = 0f
    @JvmField var o: Float = 0f
    @JvmField var p: Float = 0f
    @JvmField var q: Float = 1f

    /** Copies all sixteen values and the property bits of [other] into this matrix. */
    fun a(other: Matrix4): Matrix4 {
        b = other.b
        c = other.c
        d = other.d
        e = other.e
        f = other.f
        g = other.g
        h = other.h
        i = other.i
        j = other.j
        k = other.k
        l = other.l
        m = other.m
        n = other.n
        o = other.o
        p = other.p
        q = other.q
        a = other.a
        return this
    }
}
