package com.cyletec

/**
 * Written from its callers (RoundExpandableView): told that the minimum (collapsed) height changed.
 */
fun interface MinHeightChangedListener {
    fun onMinHeightChanged()
}
