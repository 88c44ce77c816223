/*
 * Model element that creates a BoundNode from its key and block in getState and copies the same
 * two fields into an existing BoundNode in setState. value is never passed to the node; it only
 * takes part in equality and the hash code.
 */
package com.cyletec

internal class BoundNodeElement(
    val key: NodeKey,
    val block: (Any?, Any?) -> Any?,
    val value: Any
) : StatefulModel() {

    override fun getState(): ModifierNode {
        val node = BoundNode()
        node.key = key
        node.block = block
        return node
    }

    // The block is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BoundNodeElement
        return key === other.key && value == other.value
    }

    override fun setState(node: ModifierNode) {
        val boundNode = node as BoundNode
        boundNode.key = key
        boundNode.block = block
    }

    override fun hashCode(): Int {
        val result = Utils31.combineBoolHash(key.hashCode() * 31, 31, false)
        return value.hashCode() + result
    }
}
