/*
 * Carries one z-index value: getState builds a fresh ZIndexNode holding it, and setState writes it
 * into an existing node.
 */
package com.cyletec

class ZIndexElement(
    private val zIndex: Float,
) : StatefulModel() {
    override fun getState(): ModifierNode = ZIndexNode().also { it.zIndex = zIndex }

    override fun setState(node: ModifierNode) {
        (node as ZIndexNode).zIndex = zIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherZIndexElement = other as? ZIndexElement ?: return false
        // compareTo rather than == makes NaN equal NaN and 0.0 differ from -0.0, in step with
        // hashCode.
        return zIndex.compareTo(otherZIndexElement.zIndex) == 0
    }

    override fun hashCode(): Int = zIndex.hashCode()

    override fun toString(): String = "ZIndexElement(zIndex=$zIndex)"
}
