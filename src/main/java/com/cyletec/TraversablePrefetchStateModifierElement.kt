/*
 * This modifier element gives a prefetch state holder to a TraversableNodeImplBase3 node. state
 * creates a new node, and setState updates an existing one. Equality and hashing depend only on
 * prefetchState, so elements with equal holders are interchangeable.
 */
package com.cyletec

internal class TraversablePrefetchStateModifierElement(
    val prefetchState: PrefetchStateHolder
) : StateNode() {
    override fun state(): ElementNode = TraversableNodeImplBase3().apply {
        prefetchScheduler = prefetchState
    }

    /**
     * The cast assumes the node was created by state().
     */
    override fun setState(node: ElementNode) {
        (node as TraversableNodeImplBase3).prefetchScheduler = prefetchState
    }

    override fun hashCode(): Int = prefetchState.hashCode()

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TraversablePrefetchStateModifierElement -> false
        else -> prefetchState == other.prefetchState
    }

    override fun toString(): String = "TraversablePrefetchStateModifierElement(" +
            "prefetchState=$prefetchState" +
            ")"
}
