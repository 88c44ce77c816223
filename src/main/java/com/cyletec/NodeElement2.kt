/*
 * A node element keyed by nodeType. getState creates a fresh ContentNode, and set retargets an
 * existing one by swapping in a new binding.
 */
package com.cyletec

internal class NodeElement2(
    val nodeType: NodeType,
) : StateNode() {
    override fun getState(): BaseDrawModifier = ContentNode(nodeType, null)

    /**
     * Equality and hashCode use only nodeType, so two elements with the same type count as equal.
     */
    override fun equals(other: Any?): Boolean = other is NodeElement2 && other.nodeType == nodeType

    override fun set(node: BaseDrawModifier) {
        (node as ContentNode).apply {
            element = nodeType
            val mCacheDrawModifier = binding
            // The old binding is released only if this node still owns it.
            if (mCacheDrawModifier.owner === this) {
                mCacheDrawModifier.owner = null
            }
            val newBinding = NodeBinding(16)
            binding = newBinding
            // A detached node gets the new binding with no owner, callback or state set.
            if (isAttached) {
                newBinding.owner = this
                newBinding.result = null
                cachedState = null
                newBinding.callback = NodeAction(this, 15)
                newBinding.state = readState()
            }
        }
    }

    override fun hashCode(): Int = nodeType.hashCode() * 31
}
