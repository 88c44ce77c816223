package com.cyletec

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that creates a [DisplayingDisappearingItemsNode] and hands the animator to it.
 *
 * @param animator the animator used by the node
 */
private data class DisplayingDisappearingItemsElement(
    private val animator: Animator
) : ModifierNodeElement<DisplayingDisappearingItemsNode>() {

    /**
     * A new node has no previous animator to stop, so it takes the element's animator directly.
     */
    override fun create(): DisplayingDisappearingItemsNode {
        return DisplayingDisappearingItemsNode().apply {
            animator = this@DisplayingDisappearingItemsElement.animator
        }
    }

    /**
     * Runs when the element changes. The node keeps its current animator when the two compare
     * equal or the node is detached.
     */
    override fun update(node: DisplayingDisappearingItemsNode) {
        val current = node.animator
        // an attached node stops and detaches its previous animator before taking the new one
        if (current != animator && node.node.isAttached) {
            val previous = node.animator
            previous.stop()
            // Clearing owner releases the previous animator from this node before the new one is
            // set.
            previous.owner = null
            node.animator = animator
        }
    }
}
