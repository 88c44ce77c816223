/*
 * c() builds a ProxyModifierNode over source; equality is identity, while the hash follows source.
 */
package com.cyletec

class ProxyNode2(val source: OwnerView) : kz5() {
    override fun c(): fz5 = ProxyModifierNode(source)

    override fun f(fz: fz5) {
        fz as ProxyModifierNode
    }

    override fun equals(other: Any?) = other === this

    override fun hashCode() = source.hashCode()
}
