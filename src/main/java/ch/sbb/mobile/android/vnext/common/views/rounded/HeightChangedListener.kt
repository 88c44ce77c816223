package ch.sbb.mobile.android.vnext.common.views.rounded

/**
 * Written from its callers (RoundExpandableView): told the new height of the collapsible view and
 * the difference to the height reported before.
 */
fun interface HeightChangedListener {
    fun onHeightChanged(height: Int, difference: Int)
}
