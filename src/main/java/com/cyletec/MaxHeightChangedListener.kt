package com.cyletec

/**
 * Written from its callers (RoundExpandableView): told the new maximum (expanded) height.
 */
fun interface MaxHeightChangedListener {
    fun onMaxHeightChanged(maxHeight: Int)
}
