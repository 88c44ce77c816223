/*
 * Modifier element holding one callback. getState creates a new ModifierNode2 for it, and setState
 * rebinds an existing node to the callback. Equality and hashing both depend only on that callback
 * object.
 */
package com.cyletec

internal class ModifierElement2(
    val function1: Function1<*, *>
) : StatefulModel() {
    override fun getState(): ModifierNode {
        return ModifierNode2(function1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierElement2) return false
        // Identity comparison means two elements are equal only when they hold the very same
        // function instance.
        return function1 === other.function1
    }

    override fun setState(state: ModifierNode) {
        val modifierNode2 = state as ModifierNode2
        modifierNode2.callback = function1
        // Only attached nodes push the new callback to their layout coordinates; the safe call
        // also skips nodes without coordinates.
        if (modifierNode2.node.isAttached) {
            ListReplace.requireLayoutNode(modifierNode2, 2).coordinates?.updateCallback(function1, true)
        }
    }

    override fun hashCode(): Int {
        return function1.hashCode()
    }
}
