/*
 * A state node carrying a callback and an enabled flag: getState builds a new ModifierNodeState
 * from them and setState copies both onto an existing node.
 */
package com.cyletec

public class CachedFlag(
    public val source: BooleanCallback,
    public val enabled: Boolean,
) : StateNode() {
    override fun getState(): BaseDrawModifier = ModifierNodeState().also {
        it.enabled = enabled
        it.source = source
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedFlag) return false
        // The callback is compared by identity, so distinct but equivalent callbacks make unequal
        // nodes.
        return enabled == other.enabled && source === other.source
    }

    override fun setState(node: BaseDrawModifier) {
        (node as ModifierNodeState).enabled = enabled
        node.source = source
    }

    override fun hashCode(): Int = enabled.hashCode() * 31 + source.hashCode()
}
