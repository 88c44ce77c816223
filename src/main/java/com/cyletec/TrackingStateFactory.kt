/*
 * Supplies a TrackingState node carrying the owner callback: getState builds one and setState
 * rewrites an existing one with identical values, so reused and fresh nodes end the same.
 */
package com.cyletec

/**
 * Element that creates a [TrackingState] bound to [owner] and rebinds it on update.
 */
private class TrackingStateFactory(
    private val owner: (Any?) -> Any?,
): StateNode() {
    override fun getState(): BaseDrawModifier = TrackingState().also {
        it.owner = owner
        it.stateId = -9223372034707292160
    }

    override fun setState(node: BaseDrawModifier) {
        node as TrackingState

        node.owner = owner
        node.stateId = -9223372034707292160
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingStateFactory) return false

        val owner = other.owner
        // Equality is by owner identity, so factories wrapping distinct lambda instances never
        // compare equal.
        return this.owner === owner
    }

    override fun hashCode(): Int {
        return owner.hashCode()
    }
}
