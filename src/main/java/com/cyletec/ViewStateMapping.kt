/*
 * A state node element that creates and updates a LazyListMeasurePolicy from three values. equals
 * and hashCode are built from those values, so two mappings with the same inputs compare equal.
 */
package com.cyletec

internal class ViewStateMapping(
    val owner: DimensionsSource,
    val tag: MultiAdapter,
    val mode: Orientation
) : StateNode<LazyListMeasurePolicy>() {
    override fun getState(): LazyListMeasurePolicy =
        LazyListMeasurePolicy().also { it.state = owner; it.density = tag; it.orientation = mode }

    /**
     * Writes the same three fields as getState, so an updated node matches a freshly created one.
     */
    override fun setState(node: LazyListMeasurePolicy) {
        node.state = owner
        node.density = tag
        node.orientation = mode
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + tag.hashCode()
        // constant flag that is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewStateMapping) return false
        // mode is compared by identity, not with equals.
        return owner == other.owner && tag == other.tag && mode === other.mode
    }
}
