/*
 * Creates or updates a ToggleNode so it holds the given state and is always enabled; equality
 * depends only on the state, while the hash also folds in the constant true.
 */
package com.cyletec

private class ToggleNodeFactory(
    private val state: ToggleState,
) : StateNode<ToggleNode>() {
    override fun create() =
        ToggleNode().apply {
            this.state = this@ToggleNodeFactory.state
            enabled = true
        }

    override fun update(node: ToggleNode) {
        node.state = state
        node.enabled = true
    }

    override fun hashCode(): Int = state.hashCode() * 31 + true.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleNodeFactory) return false

        return state == other.state
    }
}
