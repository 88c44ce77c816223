/*
 * Puts a tw6 value into the o field of a uw6 node, both when c() creates the node and when f()
 * updates an existing one; equality and hashCode depend on that value alone.
 */
package com.cyletec

import kotlin.jvm.internal.Intrinsics

internal class NodeElement3(val padding: tw6) : kz5() {
    override fun c(): fz5 {
        val node = uw6()
        node.o = padding
        return node
    }

    override fun equals(other: Any?): Boolean {
        val element = other as? NodeElement3
        if (element == null) return false
        return Intrinsics.areEqual(padding, element.padding)
    }

    override fun f(node: fz5) {
        (node as uw6).o = padding
    }

    override fun hashCode() = padding.hashCode()
}
