package com.cyletec

// Element that hands its block to the node it creates and to the node it updates.
internal class ModifierElement3(
    val block: Function3<*, *, *, *>,
) : StatefulModel<ModifierNode>() {
    override fun getState(): ModifierNode = BlockNode().apply { owner = block }
    override fun setState(node: ModifierNode) { (node as BlockNode).owner = block }
    /**
     * Equality uses the identity of block, so a new lambda instance counts as a different element
     * even with the same code.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ModifierElement3 && block === other.block
    override fun hashCode(): Int = block.hashCode()
}
