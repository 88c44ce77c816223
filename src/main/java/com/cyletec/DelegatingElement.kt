/*
 * Modifier element whose c creates a DelegatingModifierNode holding the delegate lambda, and whose
 * f reassigns that lambda on an existing node. Two elements are equal only when they share the
 * same lambda instance.
 */
package com.cyletec

internal class DelegatingElement(private val delegate: () -> Unit) :
    kz5<DelegatingModifierNode>() {
    override fun c() = DelegatingModifierNode().apply {
        this.delegate = this@DelegatingElement.delegate
    }

    override fun f(node: DelegatingModifierNode) {
        node.delegate = delegate
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelegatingElement) return false

        if (delegate !== other.delegate) return false

        return true
    }

    override fun hashCode(): Int = delegate.hashCode()
}
