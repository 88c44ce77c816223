/*
 * Holds a pager's eight scroll settings as a modifier element. create builds a fresh
 * PagerScrollNode from them, and update hands all of them to a node that already exists. equals
 * and hashCode cover the same eight fields, so equal elements also hash equally. The hash
 * additionally mixes in a constant false after reverseLayout.
 */
package com.cyletec

private class PagerElement(
    val overscrollEffect: OverscrollHandler?,
    val interactionSource: UserInteractionSource?,
    val flingBehavior: FlingHandler?,
    val snapPosition: RenewalCallback?,
    val orientation: LayoutAxis,
    val state: Interpolator2,
    val reverseLayout: Boolean,
    val userScrollEnabled: Boolean,
) : StatefulModel() {

    override fun create(): ModifierNode {
        val pagerNode = PagerScrollNode()
        pagerNode.state = state
        pagerNode.orientation = orientation
        pagerNode.reverseLayout = reverseLayout
        pagerNode.flingBehavior = flingBehavior
        pagerNode.snapPosition = snapPosition
        pagerNode.interactionSource = interactionSource
        pagerNode.userScrollEnabled = userScrollEnabled
        pagerNode.overscrollEffect = overscrollEffect
        return pagerNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than a subtype check, so only another PagerElement
        // can compare equal.
        if (other == null || PagerElement::class.java != other.javaClass) return false
        other as PagerElement
        // orientation is compared by reference, while the other fields use equals.
        return state == other.state &&
            orientation === other.orientation &&
            reverseLayout == other.reverseLayout &&
            flingBehavior == other.flingBehavior &&
            snapPosition == other.snapPosition &&
            interactionSource == other.interactionSource &&
            userScrollEnabled == other.userScrollEnabled &&
            overscrollEffect == other.overscrollEffect
    }

    override fun update(node: ModifierNode) {
        val pagerNode = node as PagerScrollNode
        // Nothing is recreated here; the existing node receives every value in one call, whether
        // or not it changed.
        pagerNode.update(overscrollEffect, interactionSource, flingBehavior, snapPosition, orientation, state, userScrollEnabled, reverseLayout)
    }

    override fun hashCode(): Int {
        val stateHash = state.hashCode() * 31
        // an always-false flag takes part in the hash after reverseLayout
        val combined = Hashing.combine(Hashing.combine((orientation.hashCode() + stateHash) * 31, 31, reverseLayout), 31, false)
        // Null nullable fields contribute 0, so two elements with the same nulls and equal other
        // fields hash alike, consistent with equals.
        var result = (combined + (flingBehavior?.hashCode() ?: 0)) * 31
        result = (result + (snapPosition?.hashCode() ?: 0)) * 31
        val withScroll = Hashing.combine((result + (interactionSource?.hashCode() ?: 0)) * 31, 31, userScrollEnabled)
        return withScroll + (overscrollEffect?.hashCode() ?: 0)
    }
}
