/*
 * Modifier element carrying a Fraction1D. create builds a HeaderAttachingFunction with the value
 * as its context, and update reassigns it. Equality compares values; the hash uses only the
 * fraction.
 */
package com.cyletec

class ValueModifierElement(val value: Fraction1D) : ModifierNode() {
    override fun create(): PainterDrawAction {
        val node = HeaderAttachingFunction()
        node.context = value
        return node
    }

    override fun update(node: PainterDrawAction) {
        (node as HeaderAttachingFunction).context = value
    }

    override fun equals(other: Any?): Boolean = this === other || (other is ValueModifierElement && value == other.value)

    override fun hashCode(): Int = java.lang.Float.hashCode(value.fraction)
}
