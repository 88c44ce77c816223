/*
 * Holds a function b and creates iq6 nodes from it with p set to true, while f updates an existing
 * node instead. Equality and hash follow b and the fixed true flag.
 */
package com.cyletec

internal class hq6(
    val b: Function1<Any?, Any?>,
) : kz5() {

    override fun c(): fz5 {
        val node = iq6()
        node.o = b
        node.p = true
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val modifier = other as? hq6
        return modifier != null && b === modifier.b
    }

    override fun f(fz: fz5) {
        val node = fz as iq6
        // W(false) is called only when the node's function differs by identity or p was false.
        if (node.o !== b || !node.p) {
            hzc.k(node).W(false)
        }
        node.o = b
        node.p = true
    }

    override fun hashCode(): Int {
        val i = b.hashCode() * 31
        return true.hashCode() + i
    }

    override fun toString(): String = "OffsetPxModifier(offset=$b, rtlAware=true)"
}
