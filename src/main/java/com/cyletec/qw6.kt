/*
 * Holds four padding values and copies them into an rw6 node, both when c creates one and when f
 * updates an existing one, each time also setting the node's s flag to true. Equality compares the
 * four values pairwise with ic2.b. The init block passes a message to rb4.a when any value is
 * below zero.
 */
package com.cyletec

/** Element holding four padding values; [c] creates and [f] updates an [rw6] node with them. */
internal class qw6(
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Float
) : kz5() {

    override fun c(): fz5 = rw6().also {
        it.o = b
        it.p = c
        it.q = d
        it.r = e
        it.s = true
    }

    /**
     * The cast means f accepts only rw6 nodes; any other node type fails with ClassCastException.
     */
    override fun f(fz: fz5) {
        (fz as rw6).let {
            it.o = b
            it.p = c
            it.q = d
            it.r = e
            it.s = true
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other as? qw6)?.let {
            ic2.b(b, it.b) &&
                ic2.b(c, it.c) &&
                ic2.b(d, it.d) &&
                ic2.b(e, it.e)
        } ?: false
    }

    override fun hashCode(): Int {
        // The four values are folded with multiplier 31 through pk1.a, and true.hashCode() is
        // added as a constant offset.
        val result = pk1.a(pk1.a(pk1.a(b.hashCode() * 31, c, 31), d, 31), e, 31)
        return true.hashCode() + result
    }

    init {
        // NaN passes the check, as does any value >= 0.
        val valid = (b >= 0f || b.isNaN()) &&
            (c >= 0f || c.isNaN()) &&
            (d >= 0f || d.isNaN()) &&
            (e >= 0f || e.isNaN())
        if (!valid) {
            rb4.a("Padding must be non-negative")
        }
    }
}
