/*
 * Holds a width and height as a stateful model. getState builds a new FloatOffsetNode holding both
 * values, and setState copies them into an existing node.
 */
package com.cyletec

private class FloatOffset(private val width: Float, private val height: Float) : StatefulModel<FloatOffsetNode>() {
    override fun equals(other: Any?): Boolean {
        // Equality compares both dimensions with equalDp rather than plain ==.
        return other is FloatOffset
                && width equalDp other.width
                && height equalDp other.height
    }

    override fun hashCode(): Int {
        return 31 * width.hashCode() + height.hashCode()
    }

    override fun getState(): FloatOffsetNode {
        val node = FloatOffsetNode()
        node.width = width
        node.height = height
        return node
    }

    /**
     * Writes into the node it is given instead of allocating one, unlike getState.
     */
    override fun setState(node: FloatOffsetNode) {
        node.width = width
        node.height = height
    }
}
